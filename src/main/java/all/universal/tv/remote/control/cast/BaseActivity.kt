/*
 * Base for activities that fixes the order of setup in onCreate: content from a layout id or, when
 * the id is -1, from initBinding, then bindView, then initData, then the status bar colour.
 * Subclasses override only the hooks they need; the others are empty.
 */
package all.universal.tv.remote.control.cast

import all.universal.tv.remote.control.MyApplication
import all.universal.tv.remote.control.R
import all.universal.tv.remote.control.cast.utils.SharedPrefsUtil

import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (idLayout != -1) {
            setContentView(idLayout)
        } else initBinding()
        bindView()
        initData()
        setStatusBar(R.color.b9)
        SharedPrefsUtil.getInstance().getDataBoolean("hide_bottom_navigation_bar")
    }

    /**
     * Return -1 to build the content view in initBinding instead, for example through view
     * binding.
     */
    abstract val idLayout: Int

    open fun setStatusBar(id: Int) {
        window.setStatusBarColor(resources.getColor(id))
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            SharedPrefsUtil.getInstance().getDataBoolean("hide_bottom_navigation_bar")
        }
    }

    /**
     * Hides skip on the UI thread when isPre is true; does nothing if either view is null.
     */
    fun loadAnimationPre(skip: View?, moreInfo: View?, isPre: Boolean) {
        if (skip == null || moreInfo == null) return
        runOnUiThread {
            if (isPre) skip.setVisibility(
                View.GONE
            )
        }
    }

    open fun initBinding() {}
    open fun bindView() {}
    open fun initData() {}
    fun gotoActivity(c: Class<*>?) {
        startActivity(Intent(this, c))
    }

    fun gotoActivity(intent: Intent?) {
        if (intent != null) startActivity(intent)
    }

    fun onFinish() {
        finish()
    }

    fun showRate() {
        Toast.makeText(this, "showRate-base", Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets a shared value on MyApplication each time any subclass is destroyed.
        MyApplication.changeBgOfGalleryFolderPosition = 0
    }
}
