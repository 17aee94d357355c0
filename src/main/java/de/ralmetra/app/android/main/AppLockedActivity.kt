/*
 * Base screen that inflates a shared layout with a logo toolbar, a placeholder container and a
 * floating button. onCreate first sets up the toolbar as support action bar, then injects
 * dependencies, then shows or hides the button through isAccountActive. Subclasses may override
 * that check; by default it asks accountInfo whether an account exists.
 */
package de.ralmetra.app.android.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.children
import de.ralmetra.app.android.R
import de.ralmetra.app.android.account.AccountInfo
import de.ralmetra.app.android.core.Injector
import de.ralmetra.app.android.databinding.AppLockedActivityBinding
import javax.inject.Inject

/**
 * Base activity with a placeholder view and a customer card button
 * that is only shown while an account is active.
 */
abstract class AppLockedActivity : AppCompatActivity() {
    @Inject
    lateinit var accountInfo: AccountInfo

    private lateinit var binding: AppLockedActivityBinding

    /**
     * The first child of the placeholder view container.
     */
    protected val placeholderView: View by lazy {
         // Evaluated on first access, which must come after onCreate has assigned binding; first()
         // throws if the container has no children.
         binding.placeholderViewContainer.children.first()
    }

    protected open fun isAccountActive(): Boolean {
        return accountInfo.hasAccount()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AppLockedActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbarLayout.toolbar.apply {
            setTitle("")
            setLogo(AppCompatResources.getDrawable(context, R.drawable.ralmetra_logo))
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
        }

        // Must come before the isAccountActive call below, since the default implementation reads
        // the lateinit accountInfo.
        Injector.getAppComponent().injectAppLockedActivity(this)

        binding.fabLayout.root.apply {
            isExtended = true
            visibility = if (isAccountActive()) View.VISIBLE else View.GONE
        }

    }

}
