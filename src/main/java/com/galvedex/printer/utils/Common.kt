/*
 * Shows a fragment in a container view using the same slide animations, either added on top and
 * put on the back stack or swapped in by replace.
 */
package com.galvedex.printer.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.galvedex.printer.R

object Common {
    fun changeFragment(mActivity: AppCompatActivity, fmActivity: Int, fm: Fragment?) {
        val ft = mActivity.supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(
            R.anim.enter_from_right, R.anim.stay,
            R.anim.stay, R.anim.exit_to_right
        )
        // A null fragment throws here.
        ft.add(fmActivity, fm!!)
        ft.addToBackStack(null)
        // After the state is saved, commit() throws, so the change is committed allowing state
        // loss instead.
        if (!mActivity.supportFragmentManager.isStateSaved)     //当前状态是否可以提交fragmentTransaction
            ft.commit()
        else
            ft.commitAllowingStateLoss()
    }

    fun replaceFragment(mActivity: AppCompatActivity, fmActivity: Int, fm: Fragment?) {
        val ft = mActivity.supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(
            R.anim.enter_from_right, R.anim.stay,
            R.anim.stay, R.anim.exit_to_right
        )
        // Not on the back stack, so pressing back does not bring the replaced fragment back.
        ft.replace(fmActivity, fm!!)
        if (!mActivity.supportFragmentManager.isStateSaved)     //当前状态是否可以提交fragmentTransaction
            ft.commit()
        else
            ft.commitAllowingStateLoss()
    }
}
