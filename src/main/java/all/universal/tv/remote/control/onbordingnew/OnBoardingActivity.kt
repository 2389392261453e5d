/*
 * Runs the onboarding pager, choosing between a native-ad adapter and IntroPagerAdapter from the
 * remote setting "native_full_screen". init picks the adapter, starts ad loads whose results go
 * into MyApplication LiveData and static fields for the pages and later screens, and registers a
 * page callback. That callback logs page views and switches the window to full screen while index
 * 2 is selected, which the code logs as the native ad page. It also opens StartActivity when the
 * user keeps pushing past the last page. A runnable on a main-looper Handler is posted in onResume
 * and removed in onPause, and it moves the pager off index 2 after autoScrollTime.
 */
package all.universal.tv.remote.control.onbordingnew

import all.universal.tv.remote.control.MyApplication
import all.universal.tv.remote.control.R
import all.universal.tv.remote.control.activities.StartActivity
import all.universal.tv.remote.control.adUtils.AdSDKPref
import all.universal.tv.remote.control.databinding.ActivityOnBordingBinding
import all.universal.tv.remote.control.utils.OnIntroNextClickListener

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.WindowInsetsController
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.ViewPager2

import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd
import com.ads.qtonz.ads.wrapper.ApInterstitialAd
import com.ads.qtonz.ads.wrapper.ApNativeAd
import com.ads.qtonz.funtion.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError

class OnBoardingActivity : AppCompatActivity(), OnIntroNextClickListener {
    private var ivNext: AppCompatImageView? = null
    var viewPager: ViewPager2? = null
    var pagerAdapter: IntroPagerAdapter = IntroPagerAdapter(this)
    /**
     * Read by the page callback: 2 selects the event logging for the plain adapter, and any other
     * value selects the logging for the native-ad adapter. init sets it to 3 or 2.
     */
    private  var fragSize = 3
    /**
     * Set in init to whether the native-ad adapter is used. It decides the full-screen switching
     * on page 2 and the last-page index in onPageScrolled (3 with the ad adapter, 2 without).
     */
    private var isWithNativeAd = true
    /**
     * Only the starting value. init sets 5000 during onCreate, before the first onResume posts the
     * runnable, so the runs that the shown calls schedule use 5000.
     */
    private var autoScrollTime = 9000L
    /**
     * Bound to the main looper, so the runnable runs on the UI thread, where it can touch the
     * ViewPager2.
     */
    private val handler = Handler(Looper.getMainLooper())
    var fullScreenEnble= true
    private var isFullScrNativeAdLoaded = false
    lateinit var binding: ActivityOnBordingBinding


    override fun onResume() {
        super.onResume()
        // Turns app-open handling on each time the activity resumes. OnBoardingFullScreenAdFrag
        // turns it off in its own onResume.
        AppOpenManager.getInstance().enableAppResume();
        if(fullScreenEnble){
            // Each resume posts one run and onPause removes it, so pending runs do not pile up
            // across pause and resume.
            handler.postDelayed(autoScrollRunnable, autoScrollTime)
        }
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(autoScrollRunnable);
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOnBordingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Publishes this instance through a static field on MyApplication, so other code can reach
        // the running onboarding screen.
        MyApplication.introactivity = this
        // Looked up here so onNextClick can use it. The other methods reach the pager through
        // binding.viewPager.
        viewPager = findViewById(R.id.viewPager)
        hideNavigationbar()
        init()
    }



    /**
     * Reposts itself on every run, so once started it fires every autoScrollTime until onPause
     * removes it. It moves the pager only while index 2 is showing: nextPage is (2 + 1) %
     * itemCount, so with four pages it goes to index 3, and with three pages it wraps to index 0.
     */
    private val autoScrollRunnable = object : Runnable {
        override fun run() {
            val currentPage = binding.viewPager.currentItem


            Log.d("SEcondssTAG", "run: currentPage:$currentPage")

            if (fullScreenEnble && currentPage == 2) {
                Log.w("SEcondssTAG", "native enabled and page is native ad")

                val adapter = binding.viewPager.adapter
                val nextPage = (currentPage + 1) % adapter!!.itemCount

                binding.viewPager.setCurrentItem(nextPage, true)
                handler.postDelayed(this, autoScrollTime)
            } else {
                Log.e("SEcondssTAG", "currentItem is not native ad")
                handler.postDelayed(this, autoScrollTime)


            }

        }
    }

    private fun init() {
        // Any value except "0" starts the full-screen ad load, including values that the adapter
        // choice below treats as plain.
        if (AdSDKPref.getInstance(this)
                .getString("native_full_screen", "1") != "0"
        ) {
            loadFullScreenNativeAd()
        }
        autoScrollTime = 5000L


        // Only the exact value "1" uses the native-ad adapter. For example, "2" loads the ad above
        // but still shows IntroPagerAdapter here.
        if (AdSDKPref.getInstance(this)
                .getString("native_full_screen", "1") == "1"
        ) {
            val adapter = OnBoardingPagerAdapterNativeAd(this)
            binding.viewPager.adapter = adapter
            fragSize = 3
            isWithNativeAd = true

        } else {
            binding.viewPager.adapter = IntroPagerAdapter(this)
            fragSize = 2
            isWithNativeAd = false


        }

        // Counts consecutive onPageScrolled reports at the last page. The callback below captures
        // it, so it lasts across calls, and any report from another position resets it.
        var lastPageSettledCount = 0
        // Keeps up to two pages on each side of the current one alive, so neighbouring pages such
        // as the ad page are created before the user reaches them.
        binding.viewPager.offscreenPageLimit = 2

        binding.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With the plain adapter, indices 0, 1 and 2 log the first, second and third view
                // events. With the native-ad adapter, index 2 logs nothing and index 3 logs the
                // third event.
                if (fragSize == 2) {
                    val currentItem = binding.viewPager.currentItem
                    if (currentItem == 0) {
                        MyApplication.instance.EventRegister("onboarding_view_1st", Bundle())
                    } else if (currentItem == 1) {
                        MyApplication.instance.EventRegister("onboarding_view_2nd", Bundle())
                    } else if (currentItem == 2) {
                        MyApplication.instance.EventRegister("onboarding_view_3nd", Bundle())
                    }
                } else {
                    val currentItem = binding.viewPager.currentItem
                    if (currentItem == 0) {
                        AdSDKPref.getInstance(this@OnBoardingActivity)
                            .getString("swipe_show", "0").equals("1", ignoreCase = true)
                        MyApplication.instance.EventRegister("onboarding_view_1st", Bundle())
                    } else if (currentItem == 1) {
                        AdSDKPref.getInstance(this@OnBoardingActivity)
                            .getString("swipe_show", "0").equals("2", ignoreCase = true)
                        Handler().postDelayed({ }, 5000)
                        MyApplication.instance.EventRegister("onboarding_view_2nd", Bundle())
                    } else if (currentItem == 2) {

                    } else if (currentItem == 3) {
                        MyApplication.instance.EventRegister("onboarding_view_3nd", Bundle())
                    }
                }

                // Entering page 2 restarts the timer, so the ad page stays up for a full
                // autoScrollTime before the runnable moves on, and it stretches the window over
                // the system bars. Every other page restores the normal window and hides the
                // navigation bar again.
                if (isWithNativeAd) {
                    if (position == 2) {
                        Log.w("SEcondssTAG", "reset autoscroll")
                        handler.removeCallbacks(autoScrollRunnable)
                        handler.postDelayed(autoScrollRunnable, autoScrollTime)
                        gotoFullScreenView()
                    } else {
                        gotoNormalView()
                        hideNavigationbar()
                    }
                }
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Leaves onboarding when the last page keeps reporting scrolls without moving
                if (position == (if (isWithNativeAd) 3 else 2) && positionOffset.toInt() == 0) {
                    // positionOffset lies in [0, 1), so toInt() gives 0 for every report at that
                    // position. The first report only raises the count to 1. A second report in a
                    // row, such as the user dragging forward again on page 3 with the ad adapter,
                    // opens StartActivity and finishes this activity.
                    if (lastPageSettledCount != 0) {
                        startActivity(Intent(this@OnBoardingActivity, StartActivity::class.java))
                        finish()
                    }
                    lastPageSettledCount++
                } else {
                    lastPageSettledCount = 0
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // Both preloads start after the pager is set up, and each runs only when its own remote
        // setting is not "0".
        preloadOnBoardingThree()
        preLoadIntersialAdStartScreen()


    }



    /**
     * Lets the layout extend under the system bars and hides both bars. On API 30 and later this
     * goes through the insets controller, where a swipe shows the bars briefly; before that it
     * uses immersive-sticky flags. The status bar is made transparent with dark icons.
     */
    fun gotoFullScreenView() {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = ViewCompat.getWindowInsetsController(
                window.getDecorView()
            )
            if (controller != null) {
                controller.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                controller.hide(WindowInsetsCompat.Type.navigationBars())
                controller.hide(WindowInsetsCompat.Type.statusBars())
                if (window.decorView.rootWindowInsets != null) {
                    window.decorView.rootWindowInsets
                        .getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
                    window.decorView.rootWindowInsets
                        .getInsetsIgnoringVisibility(WindowInsetsCompat.Type.statusBars())
                }
                window.setDecorFitsSystemWindows(true)
            }
        } else {
            window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            )
        }
        WindowInsetsControllerCompat(
            getWindow(),
            window.getDecorView()
        ).setAppearanceLightStatusBars(true)
        getWindow().setStatusBarColor(Color.TRANSPARENT)
    }

    /**
     * Undoes gotoFullScreenView: it clears the no-limits flag, shows both bars again and paints
     * the status bar white. Dark status icons stay on, so they remain readable against the white
     * bar.
     */
    fun gotoNormalView() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller =
                ViewCompat.getWindowInsetsController(window.decorView)
            if (controller != null) {
                controller.show(WindowInsetsCompat.Type.navigationBars())
            }
            if (controller != null) {
                controller.show(WindowInsetsCompat.Type.statusBars())
            }
            window.setDecorFitsSystemWindows(false)
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
        WindowInsetsControllerCompat(getWindow(), window.decorView).setAppearanceLightStatusBars(
            true
        )
        getWindow().setStatusBarColor(Color.WHITE)
    }

    /**
     * Hides only the navigation bar with immersive-sticky flags and leaves the status bar visible
     * with dark icons. On API 30 and later the icons are set through setSystemBarsAppearance, and
     * before that through SYSTEM_UI_FLAG_LIGHT_STATUS_BAR. Called in onCreate and whenever a page
     * other than index 2 is selected.
     */
    fun hideNavigationbar() {
        val decorView = window.decorView
        val uiOptions =
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        decorView.systemUiVisibility = uiOptions
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insetsController = window.decorView.windowInsetsController
            insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else {
            decorView.systemUiVisibility =
                decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Puts the loaded ad into MyApplication's nativeAdsOnBoarding3. It writes null when the
     * setting is "0" or when loading or showing fails, so observers receive null when no ad is
     * available.
     */
    private fun preloadOnBoardingThree() {
        if (AdSDKPref.getInstance(this)
                .getString("native_on_boarding_3", "0") != "0"
        ) {
            QtonzAd.getInstance()
                .loadNativeAdResultCallback(
                    this@OnBoardingActivity,
                    MyApplication.instance.NATIVE_ON_BOARDING_ID_3,
                    R.layout.native_large,
                    object : AdCallback() {
                        override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                            super.onNativeAdLoaded(nativeAd)
                            MyApplication.instance.nativeAdsOnBoarding3.value =
                                nativeAd
                        }

                        override fun onAdFailedToLoad(error: LoadAdError?) {
                            super.onAdFailedToLoad(error)
                            MyApplication.instance.nativeAdsOnBoarding3.value = null
                        }

                        override fun onAdFailedToShow(adError: AdError?) {
                            super.onAdFailedToShow(adError)
                            MyApplication.instance.nativeAdsOnBoarding3.value = null
                        }
                    })
        } else {
            MyApplication.instance.nativeAdsOnBoarding3.value = null
        }
    }

    /**
     * Stores a loaded interstitial in MyApplication.mInterstitialAdWelcome for a later screen.
     * When loading fails, or when "inter_welcome" is "0", the field is left as it was.
     */
    private fun preLoadIntersialAdStartScreen() {
        if (AdSDKPref.getInstance(this)
                .getString("inter_welcome", "0") != "0"
        ) {
            QtonzAd.getInstance()
                .getInterstitialAds(
                    this@OnBoardingActivity, MyApplication.instance.INTER_WELCOME_SCREEN_ID,
                    object : AdCallback() {
                        override fun onApInterstitialLoad(mInterstitialAdWelcome: ApInterstitialAd) {
                            super.onApInterstitialLoad(mInterstitialAdWelcome)
                            Log.e("SPLASHH", "onApInterstitialLoad")
                            MyApplication.mInterstitialAdWelcome = mInterstitialAdWelcome
                        }
                    })
        } else {
            Log.e("SPLASHH", "else---onApInterstitialLoad")
        }
    }


    /**
     * Called by pages through OnIntroNextClickListener to move one page forward with animation.
     * viewPager is assigned in onCreate, so this must not run before onCreate.
     */
    override fun onNextClick() {
        val currentItem = viewPager!!.currentItem
        viewPager!!.setCurrentItem(currentItem + 1, true)
  }

    /**
     * Publishes the result with postValue, so the LiveData update reaches observers such as
     * OnBoardingFullScreenAdFrag.showNativeAd on the main thread, whichever thread the callback
     * uses. A failed load posts null, so the fragment shows its fallback layout.
     */
    private fun loadFullScreenNativeAd() {
        QtonzAd.getInstance()
            .loadNativeAdsFullScreen(
                this@OnBoardingActivity,
                MyApplication.instance.ONBOARDING_SCREEN_ID_FULL_SCREEN, R.layout.custom_native_full_screen,
                object : AdCallback() {
                    override fun onNativeAdLoaded(nativeAd: ApNativeAd) {
                        super.onNativeAdLoaded(nativeAd)

                        Log.d("loadFullScreenNativeAd", "loadFullScreenNativeAd: onNativeAdLoaded")
                        MyApplication.instance.native_full_screen.postValue(nativeAd)
                        isFullScrNativeAdLoaded = nativeAd != null


                    }

                    override fun onAdClicked() {
                        super.onAdClicked()

                    }

                    override fun onAdFailedToLoad(error: LoadAdError?) {
                        super.onAdFailedToLoad(error)
                        Log.d("loadFullScreenNativeAd", "loadFullScreenNativeAd: onAdFailedToLoad"+error?.message)

                        MyApplication.instance.native_full_screen.postValue(null)
                    }
                })
    }


}
