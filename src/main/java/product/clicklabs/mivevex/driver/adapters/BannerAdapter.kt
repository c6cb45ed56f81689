/*
 * Shows a list of BannerData entries as banner cards in a RecyclerView and advances through them
 * on a timer when there is more than one. Each entry's type picks one of three layouts, and
 * onBindViewHolder sends it to a matching setter that sizes the card, loads images with Glide, and
 * applies text, colours and font sizes. The dispose field holds the one timer subscription: the
 * constructor starts it, a user drag cancels it through the scroll listener, and stopAutoScroll
 * cancels it too. Card taps go from the view holders to onClickItem, which finds the tapped entry
 * and passes its fields to BannerCallback.
 */
package product.clicklabs.mivevex.driver.adapters

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

import product.clicklabs.mivevex.driver.R
import product.clicklabs.mivevex.driver.retrofit.model.BannerData
import product.clicklabs.jugnoo.driver.utils.DateOperations
import product.clicklabs.jugnoo.driver.utils.Fonts
import product.clicklabs.mivevex.driver.utils.OtpCircularView
import product.clicklabs.jugnoo.driver.utils.Utils

/**
 * bannerList is read on every bind and click and is never copied, so any change to it must be
 * followed by the usual RecyclerView notify calls. The constructor also changes the margins of rv
 * and attaches a listener to it.
 */
class BannerAdapter(
    val activity: Activity,
    val bannerList: ArrayList<BannerData>,
    val layoutManager: LinearLayoutManager,
    val rv: RecyclerView,
    val callback: BannerCallback,
    val screenWidth: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemListener {
    /**
     * These constants must match the values of BannerData.type. They are 0 for the non-subscribed
     * layout, 1 subscribed, 2 normal, 3 quest and 4 video.
     */
    private val VIEW_TYPE_SUBSCRIBED: Int = 1
    private val VIEW_TYPE_NORMAL: Int = 2
    private val VIEW_TYPE_QUEST = 3
    private val VIEW_TYPE_VIDEO = 4
    /**
     * This is the live auto-scroll subscription. It is null until autoScroll first runs, and it is
     * disposed by a drag or by stopAutoScroll.
     */
    private var dispose: Disposable? = null
    /**
     * This listener is kept only when there are two or more banners, since only then is it created
     * and attached to rv.
     */
    private var onScrollListener: OnScrollListener? = null
    private var VIEW_TYPE_NON_SUBSCRIBED: Int = 0

    init {
        // The cast needs rv to sit inside a RelativeLayout and to already have layout params, or
        // construction throws. With two or more banners the right margin is 0; with a single
        // banner it is 10 like the left margin.
        val params = rv.layoutParams as RelativeLayout.LayoutParams
        if (bannerList.size > 1) {
            params.setMargins(
                Utils.dpToPx(activity, 10f),
                Utils.dpToPx(activity, 10f),
                Utils.dpToPx(activity, 0f),
                Utils.dpToPx(activity, 5f)
            )
        } else {
            params.setMargins(
                Utils.dpToPx(activity, 10f),
                Utils.dpToPx(activity, 10f),
                Utils.dpToPx(activity, 10f),
                Utils.dpToPx(activity, 5f)
            )
        }

        // itemCount is bannerList.size at this point, so one or zero banners get no scroll
        // listener and no timer.
        if (itemCount > 1) {
            onScrollListener =
                OnScrollListener(itemCount, layoutManager, { state ->
                    if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                        dispose?.dispose()
                    }
                })
            rv.addOnScrollListener(
                onScrollListener!!
            )
            rv.scrollToPosition(0)
            // Exactly two banners change every 4000 ms, and three or more every 2000 ms. The
            // bannerList.size passed here is the modulus used to turn timer ticks into positions.
            autoScroll(bannerList.size, if (itemCount == 2) 4000L else 2000L)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 0, 2 and 4 share the plain layout and holder. The subscribed and quest types each
        // get their own layout.
        if (viewType == VIEW_TYPE_NON_SUBSCRIBED || viewType == VIEW_TYPE_NORMAL || viewType == VIEW_TYPE_VIDEO) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_banner_new, parent, false)
            return BannerViewHolder(view, this@BannerAdapter)
        } else if (viewType == VIEW_TYPE_SUBSCRIBED) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_banner_new_jul, parent, false)
            return BannerJULViewHolder(view, this@BannerAdapter)
        } else if (viewType == VIEW_TYPE_QUEST) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_banner_new_quest_v2, parent, false)
            return BannerQuestViewHolder(view, this@BannerAdapter)
        } else {
            // A type outside 0 to 4 still gets the plain layout here, but onBindViewHolder has no
            // branch for it, so its views keep whatever the layout or an earlier bind left.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_banner_new, parent, false)
            return BannerViewHolder(view, this@BannerAdapter)
        }
    }


    override fun getItemViewType(position: Int): Int {
        // A null type throws here, so every entry must carry a type before it reaches the adapter.
        return bannerList[position].type!!
    }

    override fun getItemCount() = bannerList.size

    override fun onBindViewHolder(holderView: RecyclerView.ViewHolder, position: Int) {
        // itemCount equals bannerList.size, so the modulo leaves position unchanged. The setters
        // are passed position, and it points at the same entry as index.
        val index = position % bannerList.size
        val bannerData = bannerList[index]
        when (bannerData.type) {
            VIEW_TYPE_NON_SUBSCRIBED -> {
                setNonJulAndNormalBanner(holderView as BannerViewHolder, position, bannerData)
            }
            VIEW_TYPE_NORMAL -> {
                setNonJulAndNormalBanner(holderView as BannerViewHolder, position, bannerData)
            }
            VIEW_TYPE_VIDEO -> {
                setNonJulAndNormalBanner(holderView as BannerViewHolder, position, bannerData)
            }
            VIEW_TYPE_SUBSCRIBED -> {
                setJULData(holderView as BannerJULViewHolder, position, bannerData)
            }
            VIEW_TYPE_QUEST -> {
                setQuestData(holderView as BannerQuestViewHolder, position, bannerData)
            }
        }
    }

    private fun setQuestData(
        holder: BannerQuestViewHolder,
        position: Int,
        bannerData: BannerData
    ) {
        // The card is screenWidth minus dpToPx(45f) when there are several banners, or minus
        // dpToPx(30f) for one. For example, if dpToPx gives 135 for 45f, a screenWidth of 1080
        // yields a card 945 wide. requestLayout makes the new width take effect on a recycled
        // card.
        val marginLayout = holder.cvBanner.layoutParams as ViewGroup.MarginLayoutParams
        marginLayout.width =
            screenWidth - Utils.dpToPx(activity, if (bannerList.size > 1) 45f else 30f)
        holder.cvBanner.requestLayout()

        // When there is no background image the view is hidden, but no new image is loaded into
        // it.
        if (!bannerData.backgroundImage.isNullOrEmpty()) {
            holder.ivBackground.visibility = View.VISIBLE
            Glide.with(activity).load(bannerData.backgroundImage).into(holder.ivBackground)
        } else {
            holder.ivBackground.visibility = View.GONE
        }

        setTextAndBackgroundColor(holder, position)

        // Sizes are set before the text. The same length rule applies to both the title and the
        // description.
        setDescriptionTextSize(holder.tvDescription, bannerData.description)
        setDescriptionTextSize(holder.tvTitle, bannerData.title)

        if (!bannerData.title.isNullOrEmpty()) {
            holder.tvTitle.visibility = View.VISIBLE
            holder.tvTitle.text = bannerData.title
        } else {
            holder.tvTitle.visibility = View.GONE
        }


        if (!bannerData.description.isNullOrEmpty()) {
            holder.tvDescription.visibility = View.VISIBLE
            holder.tvDescription.text = bannerData.description
        } else {
            holder.tvDescription.visibility = View.GONE
        }

        holder.cvBanner.cardElevation = 4f

        holder.tvNumberCompleted.text = bannerData.numRides.toString()
        holder.tvTargetNumber.text = bannerData.totalNumRides.toString()

    }

    private fun setDescriptionTextSize(textView: TextView, description: String?) {
        // The sizes are raw pixels and are not scaled for density. A null or empty text, or one of
        // 40 or more characters, gets 30 px. For example, a 12-character title gets 40 px.
        if (description.isNullOrEmpty() || description.length >= 40) {
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                30f
            )
        } else {
            textView.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                40f
            )
        }
    }

    private fun setJULData(
        holder: BannerJULViewHolder,
        position: Int,
        bannerData: BannerData
    ) {
        val marginLayout = holder.cvBanner.layoutParams as ViewGroup.MarginLayoutParams
        marginLayout.width =
            screenWidth - Utils.dpToPx(activity, if (bannerList.size > 1) 45f else 30f)
        holder.cvBanner.requestLayout()

        // The upper image and the background image swap: exactly one of them is visible for any
        // entry.
        if (!bannerData.backgroundImage.isNullOrEmpty()) {
            holder.ivBackground.visibility = View.VISIBLE
            holder.ivJULUpper.visibility = View.GONE
            Glide.with(activity).load(bannerData.backgroundImage).into(holder.ivBackground)
        } else {
            holder.ivBackground.visibility = View.GONE
            holder.ivJULUpper.visibility = View.VISIBLE
        }

        setTextAndBackgroundColor(holder, position)


        if (!bannerData.description.isNullOrEmpty()) {
            holder.tvDescription.visibility = View.VISIBLE
            holder.tvDescription.text = bannerData.description
        } else {
            holder.tvDescription.visibility = View.GONE
        }

        // setDaysLeft reads bannerList[position] itself rather than taking bannerData.
        setDaysLeft(holder, position)

        if (!bannerData.deepLinkText.isNullOrEmpty()) {
            holder.tvDeepLinkText.text = bannerData.deepLinkText
            holder.tvDeepLinkText.visibility = View.VISIBLE
        } else {
            holder.tvDeepLinkText.visibility = View.GONE
        }

        // These params are changed in place and then assigned back below. The assignment is what
        // makes the new margins apply. The top margin is 6 with a title and 32 without one.
        val marginLayout1 =
            holder.tvDescription.layoutParams as ViewGroup.MarginLayoutParams
        if (!bannerData.title.isNullOrEmpty()) {
            holder.tvTitle.visibility = View.VISIBLE
            holder.tvTitle.text = bannerData.title
            marginLayout1.setMargins(
                Utils.dpToPx(
                    activity, 10f
                ), Utils.dpToPx(activity, 6f), Utils.dpToPx(activity, 4f), Utils.dpToPx(activity, 5f)
            )
        } else {
            holder.tvTitle.visibility = View.GONE
            marginLayout1.setMargins(
                Utils.dpToPx(
                    activity, 10f
                ), Utils.dpToPx(activity, 32f), Utils.dpToPx(activity, 4f), Utils.dpToPx(activity, 5f)
            )
        }

        // Assigning the params through the setter requests a new layout, so the margins take
        // effect even on a recycled holder.
        holder.tvDescription.layoutParams =
            marginLayout1
    }

    private fun setNonJulAndNormalBanner(
        holder: BannerViewHolder,
        position: Int,
        bannerData: BannerData
    ) {
        val marginLayout = holder.cvBanner.layoutParams as ViewGroup.MarginLayoutParams
        marginLayout.width =
            screenWidth - Utils.dpToPx(activity, if (bannerList.size > 1) 45f else 30f)
        holder.cvBanner.requestLayout()


        // INVISIBLE keeps the space of the vehicle image, while GONE would let the other views
        // move into it.
        if (!bannerData.backgroundImage.isNullOrEmpty()) {
            holder.ivBackground.visibility = View.VISIBLE
            holder.ivVehicleImage.visibility = View.INVISIBLE
            Glide.with(activity).load(bannerData.backgroundImage).into(holder.ivBackground)
        } else {
            // video banner
            if (bannerData.type == VIEW_TYPE_VIDEO) {
                // A video banner with no background image keeps its background view visible and
                // shows a colour resource. Other types hide that view.
                holder.ivBackground.visibility = View.VISIBLE
                holder.ivBackground.setBackgroundResource(R.color.banner_quest_bg)
            } else {
                holder.ivBackground.visibility = View.GONE
            }
            holder.ivVehicleImage.visibility = View.VISIBLE

            // Without an image URL, a fixed drawable stands in: one for video banners and another
            // for every other type.
            if (bannerData.image.isNullOrEmpty()) {
                if (bannerData.type == VIEW_TYPE_VIDEO) {
                    holder.ivVehicleImage.setImageResource(R.drawable.ic_new_mivevex_white)
                } else {
                    holder.ivVehicleImage.setImageResource(R.drawable.ic_other_autos_branding)
                }
            } else
                Glide.with(activity).load(bannerData.image).into(holder.ivVehicleImage)
        }

        setTextAndBackgroundColor(holder, position)

        // With a title the description's top margin is 12, and without one it is 10. The left,
        // right and bottom margins stay the same.
        val marginLayout1 =
            holder.tvDescription.layoutParams as ViewGroup.MarginLayoutParams
        if (!bannerData.title.isNullOrEmpty()) {
            holder.tvTitle.visibility = View.VISIBLE
            holder.tvTitle.text = bannerData.title
            marginLayout1.setMargins(
                Utils.dpToPx(
                    activity, 10f
                ), Utils.dpToPx(activity, 12f), Utils.dpToPx(activity, 4f), Utils.dpToPx(activity, 5f)
            )
        } else {
            holder.tvTitle.visibility = View.GONE
            marginLayout1.setMargins(
                Utils.dpToPx(
                    activity, 10f
                ), Utils.dpToPx(activity, 10f), Utils.dpToPx(activity, 4f), Utils.dpToPx(activity, 5f)
            )
        }

        holder.tvDescription.layoutParams =
            marginLayout1

        if (!bannerData.description.isNullOrEmpty()) {
            holder.tvDescription.visibility = View.VISIBLE
            holder.tvDescription.text = bannerData.description
        } else {
            holder.tvDescription.visibility = View.GONE
        }

        holder.cvBanner.cardElevation = 4f

        if (!bannerData.deepLinkText.isNullOrEmpty()) {
            holder.tvDeepLinkText.text = bannerData.deepLinkText
            holder.tvDeepLinkText.visibility = View.VISIBLE
        } else {
            holder.tvDeepLinkText.visibility = View.GONE
        }

        // Video banners use smaller title and deep-link text. Their description is 18 when it is
        // shorter than 30 characters and 14 otherwise. For example, a 25-character description
        // gets dpToPx(18f). Other types use 14, 20 and 13. Every size here is set again on each
        // bind, so recycled holders never keep an old size.
        if(bannerData.type == VIEW_TYPE_VIDEO) {
            if(!bannerData.description.isNullOrEmpty() && bannerData.description!!.length < 30) {
                holder.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dpToPx(activity, 18f).toFloat())
            } else {
                holder.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dpToPx(activity, 14f).toFloat())
            }
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dpToPx(activity, 14f).toFloat())
            holder.tvDeepLinkText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dpToPx(activity, 14f).toFloat())
        } else {
            holder.tvDescription.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dpToPx(activity, 14f).toFloat())
            holder.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dpToPx(activity, 20f).toFloat())
            holder.tvDeepLinkText.setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.dpToPx(activity, 13f).toFloat())
        }

    }

    private fun setDaysLeft(holder: BannerJULViewHolder, position: Int) {

        // Both dates are needed. If either one is null or empty, the ring and the label are hidden
        // together.
        if (bannerList[position].endOn.isNullOrEmpty()
            || bannerList[position].startFrom.isNullOrEmpty()
        ) {
            holder.cpbDaysLeft.visibility = View.GONE
            holder.tvDaysLeft.visibility = View.GONE
        } else {
            holder.cpbDaysLeft.visibility = View.VISIBLE
            holder.tvDaysLeft.visibility = View.VISIBLE

            // Progress is diffTwoDays(endOn, now) divided by diffTwoDays(endOn, startFrom), times
            // 100. For example, 5 over 20 gives 25. When startFrom and endOn give a difference of
            // 0, the float division yields an infinite or NaN value.
            val progress =
                (DateOperations.diffTwoDays(bannerList[position].endOn, Calendar.getInstance().time)
                    .toFloat() / DateOperations.diffTwoDays(
                    bannerList[position].endOn,
                    bannerList[position].startFrom
                ).toFloat()) * 100f

            // Once endOn has passed the result is negative, so it is held at 0. A result that is
            // not finite is held at 0 too.
            holder.cpbDaysLeft.setProgressWithAnimation(if (progress > 0f && progress.isFinite()) progress else 0f, 500L)

            // This is the same diffTwoDays(endOn, now) value as the progress numerator, computed
            // again for the label.
            val daysLeft =
                DateOperations.diffTwoDays(
                    bannerList[position].endOn,
                    Calendar.getInstance().time
                )
            // The label is the number, a line break, and then a string resource. The singular
            // resource is used for any value of 1 or less, which includes 0 and negatives.
            val spannable = SpannableStringBuilder("$daysLeft\n${
                activity.getString(
                    when {
                        daysLeft <= 1 -> {
                            R.string.day_left
                        }
                        else -> {
                            R.string.days_left
                        }
                    }
                )
            }")

            // Both spans cover only the characters of the number. For example, 12 makes the first
            // two characters bold and 1.8 times larger, and for -3 the minus sign is included.
            spannable.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                daysLeft.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                RelativeSizeSpan(1.8f),
                0,
                daysLeft.toString().length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            holder.tvDaysLeft.text = spannable
        }

    }

    /**
     * Kotlin picks one of the three overloads by the holder's static type. This one serves the
     * plain layout and falls back to a fixed card colour and fixed text colour.
     */
    private fun setTextAndBackgroundColor(holder: BannerViewHolder, position: Int) {
        val bannerData = bannerList[position]
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // colour from the data fails the bind.
        if (!bannerData.backgroundColor.isNullOrEmpty())
            holder.cvBanner.setCardBackgroundColor(Color.parseColor(bannerData.backgroundColor))
        else
            holder.cvBanner.setCardBackgroundColor(Color.parseColor("#ffffff"))

        if (!bannerData.textColor.isNullOrEmpty()) {
            holder.tvTitle.setTextColor(Color.parseColor(bannerData.textColor))
            holder.tvDescription.setTextColor(Color.parseColor(bannerData.textColor))
            holder.tvDeepLinkText.setTextColor(Color.parseColor(bannerData.textColor))
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"))
            holder.tvDescription.setTextColor(Color.parseColor("#333333"))
            holder.tvDeepLinkText.setTextColor(Color.parseColor("#333333"))
        }
    }
    /**
     * When no text colour is set, the title, description and deep link text fall back to dark
     * grey.
     */
    private fun setTextAndBackgroundColor(holder: BannerJULViewHolder, position: Int) {
        // This matches the plain-layout overload line for line, but works on the subscribed
        // holder's views.
        val bannerData = bannerList[position]
        if (!bannerData.backgroundColor.isNullOrEmpty())
            holder.cvBanner.setCardBackgroundColor(Color.parseColor(bannerData.backgroundColor))
        else
            holder.cvBanner.setCardBackgroundColor(Color.parseColor("#ffffff"))

        if (!bannerData.textColor.isNullOrEmpty()) {
            holder.tvTitle.setTextColor(Color.parseColor(bannerData.textColor))
            holder.tvDescription.setTextColor(Color.parseColor(bannerData.textColor))
            holder.tvDeepLinkText.setTextColor(Color.parseColor(bannerData.textColor))
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#333333"))
            holder.tvDescription.setTextColor(Color.parseColor("#333333"))
            holder.tvDeepLinkText.setTextColor(Color.parseColor("#333333"))
        }
    }

    /**
     * The quest layout has no deep-link text, so only the title and description are coloured. Its
     * fallback card and text colours differ from those of the other two layouts.
     */
    private fun setTextAndBackgroundColor(holder: BannerQuestViewHolder, position: Int) {
        val bannerData = bannerList[position]
        if (!bannerData.backgroundColor.isNullOrEmpty())
            holder.cvBanner.setCardBackgroundColor(Color.parseColor(bannerData.backgroundColor))
        else
            holder.cvBanner.setCardBackgroundColor(Color.parseColor("#332c56"))

        if (!bannerData.textColor.isNullOrEmpty()) {
            holder.tvTitle.setTextColor(Color.parseColor(bannerData.textColor))
            holder.tvDescription.setTextColor(Color.parseColor(bannerData.textColor))
        } else {
            holder.tvTitle.setTextColor(Color.parseColor("#ffffff"))
            holder.tvDescription.setTextColor(Color.parseColor("#ffffff"))
        }
    }

    override fun onClickItem(parentView: View?, childView: View?) {
        // parentView is the holder's root view, passed by each holder's click listener. The
        // position is looked up at click time, so a recycled holder reports its current entry.
        val position = rv.getChildLayoutPosition(parentView!!)
        val index = position % bannerList.size
        // getChildLayoutPosition gives NO_POSITION (-1) for a view that is not laid out. In Kotlin
        // -1 % n stays -1, so this check still catches it after the modulo.
        if (index != RecyclerView.NO_POSITION) {
            when (childView!!.id) {
                R.id.cvBanner -> {
                    // Only taps on cvBanner reach the callback. A null deepLink or type throws
                    // here.
                    callback.onBannerClicked(bannerList[index].deepLink!!, bannerList[index].type!!, bannerList[index].videoUrl)
                }
            }
        }
    }

    /**
     * This is attached to rv only when there are two or more banners. mItemCount is that count.
     */
    class OnScrollListener(
        val mItemCount: Int,
        val layoutManager: LinearLayoutManager,
        val stateChanged: (Int) -> Unit
    ) : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val currentPosition = layoutManager.findFirstVisibleItemPosition()
            if (currentPosition > 0) {
                val next_item = currentPosition % (mItemCount - 1)
            }
        }

        /**
         * Each scroll state is forwarded to stateChanged. The adapter's lambda cancels the
         * auto-scroll timer on SCROLL_STATE_DRAGGING, so a user swipe stops the automatic
         * movement.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState);
            stateChanged(newState)
        }
    }


    /**
     * Holders are inner classes so they can reach the adapter. Fonts and the click listener are
     * set once at creation and reused across binds.
     */
    inner class BannerViewHolder(view: View, listener: ItemListener) : RecyclerView.ViewHolder(view) {
        var cvBanner: CardView = view.findViewById(R.id.cvBanner)
        var tvDescription: TextView = view.findViewById(R.id.tvDescription)
        var tvTitle: TextView = view.findViewById(R.id.tvTitle)
        var ivVehicleImage: ImageView = view.findViewById(R.id.ivVehicleImage)
        var ivBackground: ImageView = view.findViewById(R.id.ivBackground)
        var tvDeepLinkText: TextView = view.findViewById(R.id.tvDeepLinkText)

        init {
            tvDescription.typeface = Fonts.mavenMedium
            tvTitle.typeface = Fonts.mavenBold
            tvDeepLinkText.typeface = Fonts.mavenBold
            // The listener sends the root view and the card. onClickItem uses the root view to
            // find the position and the card's id to choose the action.
            cvBanner.setOnClickListener({
                listener.onClickItem(view, cvBanner)
            })

        }
    }

    /**
     * This is the holder for the subscribed layout. It adds an upper image, the days-left ring of
     * type OtpCircularView, and its label.
     */
    inner class BannerJULViewHolder(view: View, listener: ItemListener) : RecyclerView.ViewHolder(view) {
        var cvBanner: CardView = view.findViewById(R.id.cvBanner)
        var tvDescription: TextView = view.findViewById(R.id.tvDescription)
        var tvTitle: TextView = view.findViewById(R.id.tvTitle)
        var ivBackground: ImageView = view.findViewById(R.id.ivBackground)
        var ivJULUpper: ImageView = view.findViewById(R.id.ivJULUpper)
        var cpbDaysLeft: OtpCircularView = view.findViewById(R.id.cpbDaysLeft)
        var tvDaysLeft: TextView = view.findViewById(R.id.tvDaysLeft)
        var tvDeepLinkText: TextView = view.findViewById(R.id.tvDeepLinkText)

        init {
            tvDeepLinkText.typeface = Fonts.mavenBold
            tvDaysLeft.typeface = Fonts.mavenRegular
            tvDescription.typeface = Fonts.mavenMedium
            tvTitle.typeface = Fonts.mavenBold
            cvBanner.setOnClickListener({
                listener.onClickItem(view, cvBanner)
            })
        }
    }

    /**
     * This is the holder for the quest layout. It shows completed and target ride counts in place
     * of the deep-link text.
     */
    inner class BannerQuestViewHolder(view: View, listener: ItemListener) : RecyclerView.ViewHolder(view) {
        var cvBanner: CardView = view.findViewById(R.id.cvBanner)
        var tvDescription: TextView = view.findViewById(R.id.tvDescription)
        var tvTitle: TextView = view.findViewById(R.id.tvTitle)
        var ivBackground: ImageView = view.findViewById(R.id.ivBackground)
        var tvNumberCompleted: TextView = view.findViewById(R.id.tvNumberCompleted)
        var tvTargetNumber: TextView = view.findViewById(R.id.tvTargetNumber)

        init {
            tvTargetNumber.typeface = Fonts.mavenBold
            tvNumberCompleted.typeface = Fonts.mavenBold
            tvDescription.typeface = Fonts.mavenMedium
            tvTitle.typeface = Fonts.mavenBold
            cvBanner.setOnClickListener({
                listener.onClickItem(view, cvBanner)
            })
        }
    }

    /**
     * Flowable.interval waits one full interval before emitting 0, then emits 1, 2 and so on. With
     * listSize 3 the targets are 0, 1, 2, 0 and so on, so the first tick scrolls to position 0,
     * where init already placed the list.
     */
    fun autoScroll(listSize: Int, intervalInMillis: Long) {
        // An active subscription makes this return early, so at most one timer runs. After a drag
        // or stopAutoScroll the old one is disposed and a new call can start another.
        dispose?.let {
            if (!it.isDisposed) return
        }

        // each tick is mapped to a banner index and the list scrolls there on the main thread
        dispose = Flowable.interval(
            intervalInMillis,
            TimeUnit.MILLISECONDS
        )
            .onBackpressureBuffer()
            .map { it % listSize }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { rv.smoothScrollToPosition(it.toInt()) }
    }

    /**
     * Only stops the timer; nothing here restarts it. Calling autoScroll again resumes scrolling,
     * because the disposed subscription no longer blocks it.
     */
    fun stopAutoScroll() {
        dispose?.dispose()
    }

    /**
     * The adapter calls this only from onClickItem, passing the entry's deepLink, type and
     * videoUrl.
     */
    interface BannerCallback {
        fun onBannerClicked(bannerIndex: Int, type: Int, videoUrl: String?)
    }
}
