/*
 * Feeds ViewPager2 onboarding pages, each built from the same index in three string-array
 * resources: animation file name, title and description. FragmentStateAdapter creates pages on
 * demand through createFragment.
 */
package net.pelvevik.androidcolocator.onboarding2

import androidx.collection.LongSparseArray
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.dravono.apps.feature.login.welcome.LottiePageFragment
import com.dravono.apps.android.confex.R

class OnboardingPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private val fileNameArray: Array<String> =
        activity.resources.getStringArray(R.array.onboarding_lottie_animation_array)
    private val titleArray: Array<String> =
        activity.resources.getStringArray(R.array.title_onboarding_array)
    private val descriptionArray: Array<String> =
        activity.resources.getStringArray(R.array.explanation_onboarding_array)


    /**
     * Fails at construction, because a length mismatch would otherwise surface as an index error
     * in createFragment at some position.
     */
    init {
        if (fileNameArray.size != titleArray.size || titleArray.size != descriptionArray.size) {
            throw IllegalStateException("Illegal size of lottie animations defined for the welcome screen!")
        }
    }


    override fun getItemCount(): Int = fileNameArray.size

    override fun createFragment(position: Int): LottiePageFragment {
        return LottiePageFragment.Factory.newInstance(
            fileNameArray[position],
            titleArray[position],
            descriptionArray[position]
        )
    }

    // Looks up the already created fragment at the given position through the superclass's private fragment map via reflection
    fun getFragmentAt(position: Int): LottiePageFragment? =
        OnboardingPagerAdapter::class.java.superclass?.getDeclaredField("mFragments")?.apply {
            isAccessible = true
        }?.let { f ->
            f.get(this) as LongSparseArray<*>
        }?.run {
            // Keys are getItemId values, which by default equal the position; gives null when that
            // page has not been created or is not a LottiePageFragment.
            this[getItemId(position)] as? LottiePageFragment
        }
}
