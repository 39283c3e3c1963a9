package app.security.choosefitur

import app.security.StatusViewModel
import app.security.model.RulesSection
import app.util.LogUtil
import androidx.lifecycle.ViewModelProvider
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.RulesActivity
import kotlin.reflect.KClass

class RulesCallback(val activity: RulesActivity, val tag: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        when (tag) {
            0 -> {
                val section = data as RulesSection

                val viewmodelLazy = activity.viewmodelLazy
                // The view model is resolved once and cached in context, so later calls reuse it.
                val list = (viewmodelLazy.context ?: ViewModelProvider(
                    (viewmodelLazy.second as ActivityViewModel).owner.viewModelStore,
                    (viewmodelLazy.store as ActivityViewModel).owner.defaultViewModelProviderFactory,
                    (viewmodelLazy.queue as ActivityViewModel).owner.defaultViewModelCreationExtras
                )[(viewmodelLazy.first as KClass<StatusViewModel>).java]) as StatusViewModel
                viewmodelLazy.context = list

                // The tapped section is toggled and every other section is forced to selected.
                val adapter = list.state.map {
                    if (it.id == section.id) it.copy(selected = !it.selected)
                    else it.copy(selected = true)
                }
                list.state = adapter
                // LiveData.setValue must run on the main thread.
                list.stateLiveData.value = adapter
            }
            else -> LogUtil.log("dataRules : ", data as String?, activity.TAG)
        }

        return Unit
    }
}
