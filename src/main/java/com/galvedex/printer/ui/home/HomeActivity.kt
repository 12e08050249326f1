/*
 * Hosts the home screen. On creation it copies the two update-time string extras from its
 * launching intent into the arguments of a new HomeFragment and places that fragment in the
 * container view. The back button needs two presses to exit, which it tracks with a stored
 * timestamp and the last hint toast. A touch that starts outside the focused text field hides the
 * soft keyboard.
 */
package com.galvedex.printer.ui.home

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import com.galvedex.printer.R
import com.galvedex.printer.databinding.ActvityHomeBinding
import com.galvedex.printer.di.component.ActivityComponent
import com.galvedex.printer.ui.base.BaseActivity

class HomeActivity : BaseActivity<ActvityHomeBinding, HomeViewModel>() {
    private var backPressTime: Long = 0
    private var mToast: Toast? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getStringExtra gives null when an extra is absent, and that null is put into the bundle
        // unchanged, so HomeFragment has to cope with missing values.
        val timeUpdate = intent.getStringExtra("timeUpdate")
        val timeUpdateFromSplash = intent.getStringExtra("timeUpdateFromSplash")
        val mBundle =  Bundle()
        mBundle.putString("timeUpdate", timeUpdate)
        mBundle.putString("timeUpdateFromSplash", timeUpdateFromSplash)
        val fragment =  HomeFragment()
        fragment.setArguments(mBundle)
        val ft = supportFragmentManager
        // replace removes whatever fragment the container already holds, so only this new
        // HomeFragment is shown.
        ft.beginTransaction().replace(R.id.container, fragment, HomeFragment.TAG).commit()

    }
    override fun getLayoutId(): Int = R.layout.actvity_home

    override fun di(buildComponent: ActivityComponent) = buildComponent.inject(this)

    override fun onBackPressed() {
        // A second press within two seconds exits
        if (backPressTime + 2000 > System.currentTimeMillis()) {
            // Cancelling the hint toast keeps it from lingering on screen after the activity
            // finishes.
            if (mToast != null) mToast!!.cancel()
            super.onBackPressed()
        } else {
            mToast = Toast.makeText(this, "Ấn lần nữa để thoát", Toast.LENGTH_SHORT)
            mToast?.show()
        }
        // The time is stored on every press, so the two-second window always counts from the
        // latest press. For example, presses at 0 ms and 2500 ms both show the hint, and a third
        // press at 3000 ms exits.
        backPressTime = System.currentTimeMillis()
    }
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Touching outside the focused EditText hides the keyboard
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val currentFocus = currentFocus
            if (currentFocus is EditText) {
                val r = Rect()
                currentFocus.getGlobalVisibleRect(r)
                // rawX and rawY are screen coordinates, the same frame as the rectangle filled by
                // getGlobalVisibleRect.
                if (!r.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    currentFocus.clearFocus()
                    (getSystemService(Context.INPUT_METHOD_SERVICE)as InputMethodManager).hideSoftInputFromWindow(
                        currentFocus.windowToken,
                        0
                    )
                }
            }
        }
        // The event is passed on in every case, so the touch still reaches its target after the
        // keyboard is hidden.
        return super.dispatchTouchEvent(ev)
    }
}
