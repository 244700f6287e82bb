/*
 * Supplies the two pages behind the steps screen's date tabs. Position 0 builds a WeekFragment and
 * every other position builds a MonthFragment. Titles are read from TAB_TITLES, whose size also
 * sets the page count.
 */
package com.tw.sylazo.ui.tabs

import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.tw.sylazo.R

/**
 * The order must match getItem: the first title labels the week page and the second the month
 * page.
 */
@StringRes
internal val TAB_TITLES = arrayOf(
    R.string.tab_week,
    R.string.tab_month
)

/**
 * [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class DatePagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {


    override fun getItem(position: Int): Fragment {
        return if(position==0){
            WeekFragment.newInstance()
        }else{
            MonthFragment.newInstance()
        }
    }

    override fun getPageTitle(position: Int): CharSequence? = context.resources.getString(TAB_TITLES[position])

    override fun getCount(): Int  = TAB_TITLES.size

}
