package app.security.model

import java.util.ArrayList

/**
 * A guard rule section (GET security/security_guard) with its numbered points (app.rules.RuleDetail).
 * selected drives the accordion of RulesActivity.
 */
data class RulesSection(
    @JvmField val id: Int,
    @JvmField val name: String?,
    @JvmField val description: String?,
    @JvmField val selected: Boolean,
    @JvmField val details: ArrayList<*>?
)
