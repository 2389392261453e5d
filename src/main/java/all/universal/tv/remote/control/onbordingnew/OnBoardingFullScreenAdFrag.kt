/*
 * Shows the full-screen native ad page of onboarding. Once the view exists, it registers a
 * lifecycle observer that subscribes showNativeAd, on resume, to MyApplication's
 * native_full_screen LiveData, which OnBoardingActivity fills. A posted ad replaces the dataLyt
 * content, while null keeps that content visible. The observer removes itself when the fragment is
 * destroyed, and each onResume turns off AppOpenManager's resume handling.
 */
package all.universal.tv.remote.control.onbordingnew

import all.universal.tv.remote.control.MyApplication
import all.universal.tv.remote.control.databinding.Stratfragment4Binding
import all.universal.tv.remote.control.fragments.LazyFragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.ads.qtonz.admob.AppOpenManager
import com.ads.qtonz.ads.QtonzAd

class OnBoardingFullScreenAdFrag : LazyFragment() {
    private lateinit var binding: Stratfragment4Binding
    /**
     * The only assignment sets it to true. Once set, later resumes skip subscribing, so online
     * resumes register the LiveData observer a single time.
     */
    var isHomeFragNativeAdisLoading: Boolean = false
    private var isLogged : Boolean = false
    var isFirstResume = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = Stratfragment4Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // runOnUiThread runs the block at once when already on the main thread, as onViewCreated
        // is, so the observer is added before the fragment resumes.
        this.activity!!.runOnUiThread {
            handleFragNativeAdLoading()
        }



    }

    override fun onResume() {
        super.onResume()
        // Each resume of this page turns off the app-open handling that
        // OnBoardingActivity.onResume turns on.
        AppOpenManager.getInstance().disableAppResume()

        if (isLogged){
            return
        }else{
            isLogged = true
        }
    }

    fun handleFragNativeAdLoading() {

        // Added while the fragment is still below RESUMED, so the observer receives the coming
        // ON_RESUME and every later one.
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {

                // ON_RESUME is the only event whose target state is RESUMED. Online, the flag is
                // set first so a later resume does not subscribe again. Offline, the subscription
                // happens only while isFirstResume is true, and showNativeAd decides flAdNative's
                // visibility.
                if (event.targetState == Lifecycle.State.RESUMED) {
                    if (isHomeFragNativeAdisLoading) {
                        Log.w("tutorialNative4", "onStateChanged: NativeAdisLoading....")

                    } else {
                        Log.d("tutorialNative4", "onStateChanged: RESUMED loadNativeAd fullSCRNative")
                        if(MyApplication.isConnectingToInternet(requireActivity())){

                            Log.d("tutorialNative4", "onStateChanged: if")

                            isHomeFragNativeAdisLoading = true
                            binding.flAdNative.visibility = View.VISIBLE
                            showNativeAd()
                        }else{
                            if (isFirstResume){
                                Log.d("tutorialNative4", "onStateChanged: else")

                                showNativeAd()
                            }

                        }


                    }

                } else if (event.targetState == Lifecycle.State.DESTROYED) {
                    Log.d("tutorialNative4", "onStateChanged: DESTROYED")

                    // Removing itself on destroy keeps the fragment's lifecycle from holding this
                    // observer any longer.
                    lifecycle.removeObserver(this)
                }
            }
        })
    }

    fun showNativeAd(){
        // Observes with the view as owner, so the observer ends with this fragment's view. A
        // non-null ad hides dataLyt and fills flAdNative, while null shows the fallback layout.
        MyApplication.instance.native_full_screen.observe(viewLifecycleOwner, Observer { nativeAd ->

            if (nativeAd != null) {
                Log.d("tutorialNative4", "showNativeAd Tutorial FullScreen")

                binding.dataLyt.visibility = View.GONE
                binding.flAdNative.visibility = View.VISIBLE
                QtonzAd.getInstance().populateNativeAdView(
                    requireActivity(),
                    nativeAd,
                    binding.flAdNative,
                    binding.includeShimmer.shimmerContainerNative
                )

            } else {
                Log.d("tutorialNative4", "showNativeAd Tutorial FullScreen is null")

                binding.dataLyt.visibility = View.VISIBLE
                binding.flAdNative.visibility = View.GONE

            }
        })
    }





}
