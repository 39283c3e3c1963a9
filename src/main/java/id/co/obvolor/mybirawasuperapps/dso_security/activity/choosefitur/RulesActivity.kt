/*
 * Shows the list returned by the security guard endpoint in a data-bound layout that is driven by
 * StatusViewModel. onCreate binds the view model and lifecycle owner, attaches the adapter, and
 * observes stateLiveData. It then sets loadingLiveData to true and sends an authenticated GET
 * whose MultiTaskHandler receives the same view model. The request is given no tag, so Http.cancel
 * cannot target it.
 */
package id.co.obvolor.mybirawasuperapps.dso_security.activity.choosefitur

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.activity.viewModels
import app.overlay.BaseActivity
import app.overlay.AppDataHelper
import id.co.obvolor.mybirawasuperapps.R
import java.util.ArrayList
import app.security.StatusViewModel
import session.SessionUser
import bindings.SecurityActivityRulesBinding as ActivityRulesBinding
import app.checkin.flow.ObserverForwarder as LiveDataObserver
import app.security.choosefitur.RulesCallback
import app.adapter.RulesAdapter
import C6.GetRequest
import network.Http
import app.messaging.MultiTaskHandler

class RulesActivity : BaseActivity() {

    lateinit var sessionUserDSO : SessionUser
    lateinit var binding: ActivityRulesBinding

    val tag = "RulesActivity"
    /**
     * viewModels creates the view model lazily on first access and scopes it to this activity.
     */
    val viewmodel by viewModels<StatusViewModel>()

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent so the binding root can become the content view directly.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_rules, null, false)
        val root: View = binding.root
        setContentView(root)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        sessionUserDSO = AppDataHelper(this).loadUser()

        binding.viewmodel = viewmodel
        // Without a lifecycle owner, LiveData-backed expressions in the layout would not refresh
        // when values change.
        binding.lifecycleOwner = this
        // Flushes the pending bindings so the layout reflects the view model before the adapter
        // and request are set up.
        binding.executePendingBindings()

        binding.rulesList.adapter = RulesAdapter(RulesCallback(this, 0))
        viewmodel.stateLiveData.observe(this, LiveDataObserver(RulesCallback(this, 1), 1))

        val token = sessionUserDSO.token.toString()

        // Loading is switched on before the request so the layout shows it until the handler
        // updates the state.
        viewmodel.loadingLiveData.value = true
        val list = ArrayList<Any>()
        val request: GetRequest = Http.get("https://backend.example/new/api/v1/security/security_guard")
        request.addHeader("Accept", "application/json")
        request.addHeader("Authorization", "Bearer $token")
        request.priority = 2
        request.build().execute(MultiTaskHandler(viewmodel, list, this, 27))


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up simply finishes this activity, where the uniform checklist screen uses
                // NavigationHelper.navigateUp.
                finish()
                return true
            }
        }
        return onContextItemSelected(item)
    }


}
