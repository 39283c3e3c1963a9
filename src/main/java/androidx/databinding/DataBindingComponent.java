package androidx.databinding;

/**
 * The binding-component interface data binding expects in the app (normally generated). The app
 * declares no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
