/*
 * Feeds a ViewPager2 from a list of fragments built beforehand, returning the stored instance for
 * each position. The context must be a FragmentActivity, or the cast fails.
 */
package com.galvedex.printer.ui.adapter

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class HomePagerAdapter(private val listFragment: ArrayList<Fragment>,  context: Context) : FragmentStateAdapter(context as FragmentActivity) {
    override fun createFragment(position: Int): Fragment {
        return listFragment[position]
    }

    override fun getItemCount(): Int {
        return listFragment.size
    }
}
