/*
 * Hosts the debug settings screen. It inflates the layout, makes its toolbar the action bar and,
 * on first creation, puts SettingsFragment into the content frame; subclasses can choose a
 * different fragment.
 */
package com.lorrilix.core.debug.settings

import com.lorrilix.core.R
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import at.quaratro.common.databinding.ScActivitySettingsBinding

open class SettingsActivity : AppCompatActivity() {

    lateinit var binding: ScActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // adding it again would stack a second one.
        if (savedInstanceState == null) loadContentFragment()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Sends fragments' title requests to the toolbar.
     */
    override fun setTitle(titleId: Int) {
        binding.toolbar.setTitle(titleId)
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
    }

    open fun loadContentFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.content_frame, SettingsFragment())
        transaction.commit()
    }

}
