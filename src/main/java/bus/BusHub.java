package bus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The app's event bus. A subscriber finds its own @Subscribe methods and registers each one here
 * while holding this bus's lock (see SECHomeActivity); post hands an event to every active
 * subscription for the event's class and its superclasses, by priority. MAIN and MAIN_ORDERED
 * methods run on the main thread, the others on the posting thread.
 */
public final class BusHub {
    private static final BusHub INSTANCE = new BusHub();

    public final SubscriberCache methodFinder = new SubscriberCache();
    public final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    public final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType = new HashMap<>();
    public final Logger logger = Logger.getLogger("EventBus");

    public static BusHub getInstance() {
        return INSTANCE;
    }

    public synchronized void register(Object subscriber, SubscriberMethod subscriberMethod) {
        Class<?> eventType = subscriberMethod.eventType;
        CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            subscriptionsByEventType.put(eventType, subscriptions);
        }
        int index = 0;
        while (index < subscriptions.size() && subscriptions.get(index).subscriberMethod.priority >= subscriberMethod.priority) {
            index++;
        }
        subscriptions.add(index, new Subscription(subscriber, subscriberMethod));
        List<Class<?>> subscribedTypes = typesBySubscriber.get(subscriber);
        if (subscribedTypes == null) {
            subscribedTypes = new ArrayList<>();
            typesBySubscriber.put(subscriber, subscribedTypes);
        }
        subscribedTypes.add(eventType);
    }

    /** As EventBus does by default, an event also reaches the subscribers of its superclasses. */
    public void post(Object event) {
        for (Class<?> type = event.getClass(); type != null; type = type.getSuperclass()) {
            postToType(event, type);
        }
    }

    private void postToType(Object event, Class<?> type) {
        CopyOnWriteArrayList<Subscription> subscriptions;
        synchronized (this) {
            subscriptions = subscriptionsByEventType.get(type);
        }
        if (subscriptions == null) {
            return;
        }
        boolean onMainThread = Looper.myLooper() == Looper.getMainLooper();
        for (Subscription subscription : subscriptions) {
            ThreadMode threadMode = subscription.subscriberMethod.threadMode;
            if (threadMode == ThreadMode.MAIN_ORDERED || (threadMode == ThreadMode.MAIN && !onMainThread)) {
                new Handler(Looper.getMainLooper()).post(() -> invoke(subscription, event));
            } else {
                invoke(subscription, event);
            }
        }
    }

    // A subscription removed in the meantime (active false) is skipped; a subscriber's exception is logged.
    private void invoke(Subscription subscription, Object event) {
        if (!subscription.active) {
            return;
        }
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException thrown) {
            logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class "
                    + subscription.subscriber.getClass(), thrown.getCause());
        } catch (IllegalAccessException thrown) {
            throw new IllegalStateException("Unexpected exception", thrown);
        }
    }
}
