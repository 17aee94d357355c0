package com.lorrilix.core.onboarding

import android.content.Context
import com.lorrilix.core.support.BaseFragment

/**
 * One step of the onboarding. The hosting activity is its listener and shows the next step when
 * the fragment reports this one completed.
 */
abstract class BaseOnBoardingFragment : BaseFragment() {

    interface OnBoardingListener {
        fun onStepCompleted(baseOnBoardingFragment: BaseOnBoardingFragment)
    }

    protected lateinit var mListener: OnBoardingListener

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mListener = context as? OnBoardingListener
            ?: throw IllegalStateException("$context must implement OnBoardingListener")
    }
}
