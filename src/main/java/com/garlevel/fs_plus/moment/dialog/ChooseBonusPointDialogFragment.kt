/*
 * Shows a bottom dialog where the user picks a bonus point amount, either by tapping one of four
 * preset chips or by typing a number, and reports that amount to a listener. On each resume the
 * presenter is asked for the user's own points. They come back through onPointGet and set the
 * upper bound checked on confirm. Chip clicks write selectedBonusPoints, typing clears it, and the
 * confirm button resolves the final value, passes it to the listener found in onAttach, then
 * dismisses.
 */
package com.garlevel.fs_plus.moment.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.garlevel.baselib.utils.ToastUtil
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.base.AppBaseBottomDialogFragment
import com.garlevel.fs_plus.common.util.DialogFragmentViewBindingProperty
import com.garlevel.fs_plus.common.util.DialogHelper
import com.garlevel.fs_plus.common.util.FragmentViewBindingProperty
import com.garlevel.fs_plus.databinding.FragmentDialogMomentChooseBonusPointsBinding
import com.garlevel.fs_plus.moment.contract.IViewChooseBonusPoints
import com.garlevel.fs_plus.moment.data.TimelineModelFactory
import com.garlevel.fs_plus.moment.presenter.ChooseBonusPointPresenter

/**
 * 选择打赏积分对话框
 */
class ChooseBonusPointDialogFragment : AppBaseBottomDialogFragment<IViewChooseBonusPoints, ChooseBonusPointPresenter>(), IViewChooseBonusPoints {
    override fun createPresenter(): ChooseBonusPointPresenter {
        return ChooseBonusPointPresenter(TimelineModelFactory.create())
    }

    private val binding: FragmentDialogMomentChooseBonusPointsBinding by if (this is DialogFragment) {
        DialogFragmentViewBindingProperty<ChooseBonusPointDialogFragment, FragmentDialogMomentChooseBonusPointsBinding> { fragment: ChooseBonusPointDialogFragment -> FragmentDialogMomentChooseBonusPointsBinding.bind(fragment.requireView()) }
    } else {
        FragmentViewBindingProperty<ChooseBonusPointDialogFragment, FragmentDialogMomentChooseBonusPointsBinding> { fragment: ChooseBonusPointDialogFragment -> FragmentDialogMomentChooseBonusPointsBinding.bind(fragment.requireView()) }
    }

    /**
     * Set in onAttach and cleared in onDetach, so results only reach a host while the dialog is
     * attached. It stays null when neither host implements the interface, and a confirmed amount
     * is then dropped.
     */
    private var listener: OnChooseBonusPointsListener? = null

    /*-----------------积分相关--------------------*/
    //自有积分
    private var ownPoints = 0

    //选择的积分
    private var selectedBonusPoints = 0

    //默认积分
    private val defaultPoints = listOf(1, 10, 100, 200)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The target fragment is checked first, so it wins when both it and the activity implement
        // the listener.
        if (targetFragment is OnChooseBonusPointsListener) {
            listener = (targetFragment as OnChooseBonusPointsListener)
        } else if (activity is OnChooseBonusPointsListener) {
            listener = (activity as OnChooseBonusPointsListener)
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun initView(view: View) {
        super.initView(view)
        val binding = binding
        val containerWidth = resources.getDimensionPixelSize(R.dimen.D80)
        val containerHeight = resources.getDimensionPixelSize(R.dimen.D38)
        val margins = resources.getDimensionPixelSize(R.dimen.D8)
        // One params object, with a fixed size and equal margins on all sides, is passed for every
        // preset chip.
        val layoutParams = ViewGroup.MarginLayoutParams(containerWidth, containerHeight)
        layoutParams.setMargins(margins, margins, margins, margins)
        defaultPoints.forEach {
            val view = createDefaultBonusPointsView(it)
            binding.flPoints.addView(view, layoutParams)
        }
        binding.etBonusPoints.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                //有字符输入,清空所有已选择的打赏积分选项
                if (binding.etBonusPoints.text.isNotEmpty()) {
                    // Only non-empty text clears the chips and selectedBonusPoints. Deleting the
                    // text again leaves them as they were.
                    clearAllSelected(null)
                    selectedBonusPoints = 0
                }
            }
        })
        binding.btnConfirm.setOnClickListener {
            // Typed text that parses as an Int takes precedence over the chip selection; empty or
            // non-numeric text falls back to selectedBonusPoints. For example, text "30" gives 30
            // whatever chip is highlighted, while empty text with the 100 chip selected gives 100.
            val bonusPoints = binding.etBonusPoints.text.toString().toIntOrNull() ?: selectedBonusPoints
            //验证积分是否已上限
            if (bonusPoints > ownPoints) {
                // Until onPointGet runs, ownPoints is 0, so any positive amount is rejected here.
                // For example, 100 against 50 own points shows this toast and keeps the dialog
                // open.
                ToastUtil.getInstance().show(requireContext(), getString(R.string.moment_overOwnPoint))
                return@setOnClickListener
            }
            //积分选择完成,通知给监听者,同时关闭dialog
            listener?.onBonusPointsChoose(bonusPoints)
            dismissAllowingStateLoss()
        }
    }

    /**
     * 处理对话框显示时开始获取可用积分
     */
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the balance is fetched again each time the dialog returns to
        // the foreground; the result arrives through onPointGet and the loading state through
        // showGetting.
        mPresenter.loadOwnPoints(App.getToken())
    }

    override fun onPointGet(points: Int) {
        // Stored as the limit the confirm button checks, before the balance group is made visible.
        ownPoints = points
        with(binding) {
            tvBonusPoints.text = "$points"
            gBonusPoints.visibility = View.VISIBLE
        }
    }

    override fun showGetting(enable: Boolean) {
        binding.pbLoading.visibility = if (enable) View.VISIBLE else View.GONE
    }

    /**
     * 清空所有已选择的打赏积分选项
     * @param excludeView 无需清空的View
     */
    fun clearAllSelected(excludeView: View?) {
        with(binding.flPoints) {
            val children = childCount
            if (children > 0) {
                repeat(children) {
                    val child = getChildAt(it)
                    // Skipping excludeView lets the caller toggle that one view itself afterwards;
                    // passing null clears every child.
                    if (child != excludeView) {
                        child.isSelected = false
                    }
                }
            }
        }
    }

    /**
     * 创建用于选择的打赏积分view
     * @param point 积分
     */
    private fun createDefaultBonusPointsView(point: Int): TextView {
        val view = TextView(requireContext(), null, 0, R.style.BonusPointsTagStyle)
        view.text = getString(R.string.moment_showBonusPoints, point)
        // The point value is kept in the tag so the click handler reads it back without parsing
        // the displayed text.
        view.tag = point
        view.isSelected = false
        view.setOnClickListener {
            //清除所有已选项
            clearAllSelected(it)
            // Tapping the selected chip deselects it and resets the value to 0. Tapping another
            // chip selects it alone, since the others were just cleared.
            it.isSelected = !it.isSelected
            selectedBonusPoints = if (it.isSelected) {
                (it.tag as? Int) ?: 0
            } else {
                0
            }
        }
        return view
    }

    override fun getContentViewId(): Int {
        return R.layout.fragment_dialog_moment_choose_bonus_points
    }
    companion object {
        @JvmStatic
        fun showDialog(fragmentManager: FragmentManager, tag: String, targetFragment: Fragment? = null) {
            // Called with the same tag before a new instance is shown under it.
            DialogHelper.dismissDialogFragment(fragmentManager, tag)
            ChooseBonusPointDialogFragment().apply {
                // onAttach checks this target fragment first for the listener; null leaves the
                // activity as the only candidate.
                setTargetFragment(targetFragment, 0)
            }.showAllowingStateLoss(fragmentManager, tag)
        }
    }

    /**
     * 打赏积分选择监听器
     */
    interface OnChooseBonusPointsListener {
        /**
         * 选择积分时
         * @param points 选择的积分
         */
        fun onBonusPointsChoose(points: Int)
    }
}
