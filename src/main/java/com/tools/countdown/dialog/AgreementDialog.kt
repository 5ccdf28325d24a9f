/*
 * Shows a consent dialog that the user cannot cancel. It loads an ad into its license_ad container
 * and inflates one of two bottom layouts from ViewStubs. In both layouts, the links in a rich text
 * line open the user agreement and privacy policy URLs from AdConfigHolder in WebViewActivity.
 * Accepting writes is_accept_agreement to SpHelper, runs the callback given to setGrantCallback
 * and dismisses the dialog. Declining dismisses the dialog and finishes the host activity. The
 * host must use the two-argument constructor, because setupView closes any instance that has no
 * activity.
 */
package com.tools.countdown.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.jallenia.ad.startover.AdInit
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.SplashBaseActivity
import com.jallenia.base.manager.AppInfo
import com.jallenia.base.view.activity.WebViewActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.memohkfy.handnote.R
import com.tools.countdown.weight.SmoothCheckBox

import unnamed.AdConfigHolder
import unnamed.CoroutineJobs
import unnamed.SpHelper
import unnamed.appendLink
import unnamed.appendPlain
import unnamed.build
import unnamed.clickWithTrigger

class AgreementDialog : QQClearDialog {
    /**
     * Coroutine job tied to the dialog's lifetime; onDestroy cancels it before the superclass
     * tears down.
     */
    private val job = CoroutineJobs.create()

    private var activity: AppCompatActivity? = null
    /**
     * Selects the splash ad loader and makes the second bottom layout possible; it is false unless
     * the constructor sets it.
     */
    private var isSplash = false
    /**
     * Cleared right after it runs, so a second accept tap or checkbox event cannot fire it again.
     */
    private var onGrantedCallback: (()->Unit)? = null

    constructor() : super(R.layout.fragment_license_dialog)

    constructor(mActivity: AppCompatActivity, isSplash : Boolean = false) : super(R.layout.fragment_license_dialog) {
        this.activity = mActivity
        this.isSplash = isSplash
    }

    /**
     * Starts true and is only ever assigned true, so a disagree tap always takes the
     * dismiss-and-finish path.
     */
    private var agreed = true

    override fun onDestroy() {
        CoroutineJobs.cancel(job)
        super.onDestroy()
    }

    fun setGrantCallback(onGranted: () -> Unit){
        onGrantedCallback = onGranted
    }

    @SuppressLint("SetTextI18n")
    override fun setupView(viewLayout: View) {
        super.setupView(viewLayout)
        // The no-argument constructor, which recreates the dialog after a configuration change,
        // leaves activity null: that copy closes, as the host shows a new one with its callback.
        if (this.activity == null) {
            dismiss()
            return
        }
        // Blocks back press and outside taps, so the dialog closes only through agree or disagree.
        this.isCancelable = false

        val tvXX = viewLayout.findViewById<TextView>(R.id.tvXX)
        val businessId = AdInit.businessId
        tvXX.text = "亲爱的用户随手便签备忘录!"
        // A non-empty business id replaces the default greeting; for example, id 42 gives
        // 亲爱的用户（42）.
        if(businessId.isNotEmpty()){
            tvXX.text = "亲爱的用户（$businessId）"
        }
        // The host context is cast to the splash or regular base activity to load the ad, so a
        // host of any other type throws ClassCastException.
        if (isSplash) {
            (requireContext() as SplashBaseActivity<*, *>).loadSplashPageAd(
                viewLayout.findViewById<ViewGroup>(R.id.license_ad),
                "AgreementDialog"
            )
        } else {
            (requireContext() as BaseActivity<*, *>).loadAd(
                viewLayout.findViewById(R.id.license_ad),
                "AgreementDialog"
            )

        }

        // Only one of these stubs is inflated; the other stays an empty placeholder.
        val oneStub = viewLayout.findViewById<ViewStub>(R.id.v_bottom_one)
        val twoStub = viewLayout.findViewById<ViewStub>(R.id.v_bottom_two)


        // The second layout is used only when all three conditions hold, so every non-splash
        // dialog gets the first layout.
        if (isSplash && AppInfo.channel == "003" && AdInit.isBlackAd) {
            val twoView = twoStub.inflate()
            val tvLicenseContext = twoView.findViewById<TextView>(R.id.but_agreement)
            val tvAgree = twoView.findViewById<View>(R.id.buAgree)
            val tvDisagree = twoView.findViewById<TextView>(R.id.tvDisagree)
            val tvAgreeIco =
                twoView.findViewById<SmoothCheckBox>(R.id.buAgree_ico)

            // 构建富文本
            tvLicenseContext.text = build {
                appendLink("阅读并同意") {
                    // 点击切换勾选状态
                    onClick { tvAgreeIco.setChecked(!tvAgreeIco.isChecked, true) }
                }
                appendLink("《用户协议》") {
                    color(Color.parseColor("#FF8FBF4E"))
                    onClick {
                        val intent = Intent(context, WebViewActivity::class.java)
                        // The URL is read from AdConfigHolder when the link is tapped, not when
                        // the text is built.
                        intent.putExtra("url", AdConfigHolder.config.userAgreementUrl)
                        context?.startActivity(intent)
                    }
                }
                appendPlain("及")
                appendLink("《隐私协议》") {
                    color(Color.parseColor("#FF8FBF4E"))
                    onClick {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", AdConfigHolder.config.privacyPolicyUrl)
                        context?.startActivity(intent)
                    }
                }
            }
            // Without LinkMovementMethod the clickable spans would show but ignore taps.
            tvLicenseContext.movementMethod = LinkMovementMethod.getInstance()

            // Accept requires the checkbox to be ticked first; otherwise it only shows a toast and
            // the dialog stays open.
            tvAgree.clickWithTrigger {
                if (tvAgreeIco.isChecked) {
                    with(SpHelper) {
                        put("is_accept_agreement", true)
                    }

                    onGrantedCallback?.invoke()
                    onGrantedCallback = null
                    dismiss()
                } else {
                    ToastUtils.showLong("请同意隐私协议")
                }
            }
            tvDisagree.setOnClickListener { onDisagreeClick(tvDisagree, it) }
        } else {

            val oneView = oneStub.inflate()

            val tvLicenseContext = oneView.findViewById<TextView>(R.id.but_agreement)
            val tvDisagree = oneView.findViewById<TextView>(R.id.tvDisagree)
            val tvAgree = oneView.findViewById<View>(R.id.buAgree)
            val tvAgreeIco = oneView.findViewById<SmoothCheckBox>(R.id.buAgree_ico)
            // 构建富文本
            tvLicenseContext.text = build {
                appendPlain("查看完整版")
                appendLink("《用户协议》") {
                    color(Color.parseColor("#FF8FBF4E"))
                    onClick {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", AdConfigHolder.config.userAgreementUrl)
                        context?.startActivity(intent)
                    }
                }
                appendPlain("及")
                appendLink("《隐私协议》") {
                    color(Color.parseColor("#FF8FBF4E"))
                    onClick {
                        val intent = Intent(context, WebViewActivity::class.java)
                        intent.putExtra("url", AdConfigHolder.config.privacyPolicyUrl)
                        context?.startActivity(intent)
                    }
                }
            }
            tvLicenseContext.movementMethod = LinkMovementMethod.getInstance()

            // In this layout, ticking the box grants consent by itself: onChecked saves the flag,
            // runs the callback and dismisses.
            tvAgreeIco.setOnCheckedChangeListener(object : SmoothCheckBox.OnCheckedChangeListener{
                override fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean) {
                }

                override fun onChecked() {
                    with(SpHelper) {
                        put("is_accept_agreement", true)
                    }

                    onGrantedCallback?.invoke()
                    onGrantedCallback = null
                    dismiss()
                }
            })

            // Saves acceptance, then toggles the box with animation; the callback and dismiss run
            // only from onChecked above.
            tvAgree.clickWithTrigger {
                with(SpHelper) {
                    put("is_accept_agreement", true)
                }
                tvAgreeIco.setChecked(!tvAgreeIco.isChecked,true)
            }

            tvDisagree.setOnClickListener { onCancelClick(tvDisagree, it) }
        }
    }

    /**
     * Because agreed is true, this closes the dialog and finishes the host activity, so declining
     * exits the screen that showed it.
     */
    private fun onDisagreeClick(view :TextView, view1 :View){
        if (agreed) {
            dismiss()
            activity?.finish()
        }else{
            agreed = true
            view.text = activity?.getString(R.string.agreement_dialog_context8)
        }
    }

    /**
     * Handles the first layout's disagree text the same way onDisagreeClick handles the second
     * layout's.
     */
    private fun onCancelClick(view : TextView, view1: View){
        if (agreed) {
            dismiss()
            activity?.finish()
        }else{
            agreed = true
            view.text = activity?.getString(R.string.agreement_dialog_context8)
        }
    }
}
