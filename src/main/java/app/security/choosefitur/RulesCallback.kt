/*
 * Callback for RulesActivity. Tag 0 flips the tapped section's selection in the view model and
 * publishes the new list, while any other tag only logs the data. It always returns Unit.
 */
package app.security.choosefitur

import app.security.StatusViewModel
import app.security.model.RulesSection
import app.util.LogUtil
import id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur.RulesActivity

class RulesCallback(val activity: RulesActivity, val tag: Int) : (Any?) -> Any? {
    override fun invoke(data: Any?): Any? {
        when (tag) {
            0 -> {
                val section = data as RulesSection

                val list = activity.viewmodel

                // Only the tapped section flips. Every other section is forced to selected, so
                // from A(false) and B(false), tapping A gives A(true) and B(true).
                val adapter = (list.state as List<RulesSection>).map {
                    if (it.id == section.id) it.copy(selected = !it.selected)
                    else it.copy(selected = true)
                }
                list.state = adapter
                list.stateLiveData.value = adapter
            }
            else -> LogUtil.log("dataRules : ", data?.toString(), activity.tag)
        }

        return Unit
    }
}
