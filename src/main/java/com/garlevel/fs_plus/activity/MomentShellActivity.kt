/*
 * Hosts one of three post feeds, picked by the category id passed in the intent. For ids 1, 3 and
 * 5, initView builds a TimelineCategoryModel, hands it to the matching fragment, and keeps it in
 * the category field. The post button's click handler reads that same field. For any other id, no
 * fragment is added, the title stays empty, and the post button does nothing.
 */
package com.garlevel.fs_plus.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import com.bytedance.applog.AppLog
import com.garlevel.baselib.utils.statusbarlibrary.StatusBarUtils
import com.garlevel.fs_plus.R
import com.garlevel.fs_plus.app.App
import com.garlevel.fs_plus.common.util.ActivityViewBindingProperty
import com.garlevel.fs_plus.common.util.findRootView
import com.garlevel.fs_plus.databinding.ActivityTimelineMomentshellBinding
import com.garlevel.fs_plus.fragment.MomentAskFragment
import com.garlevel.fs_plus.fragment.MomentFragment
import com.garlevel.fs_plus.fragment.NeighborFragment
import com.garlevel.fs_plus.model.TimelineCategoryModel
import com.garlevel.fs_plus.moment.activity.PostAskTagActivity
import com.garlevel.fs_plus.moment.data.PostType
import com.garlevel.fs_plus.utils.ClickUtils
import org.json.JSONObject

class MomentShellActivity: BaseActivity() {
    private val binding: ActivityTimelineMomentshellBinding by ActivityViewBindingProperty { activity: ComponentActivity ->
        ActivityTimelineMomentshellBinding.bind(findRootView(activity))
    }
    /**
     * Holds -1 until initView reads the intent; -1 matches none of the handled branches.
     */
    private var categoryId = -1

    /**
     * Shared between initView and the post button listener; it stays null for unhandled category
     * ids.
     */
    private var category:TimelineCategoryModel? = null
    override fun initLayout() {
        setContentView(R.layout.activity_timeline_momentshell)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarStyle(window, true)
    }

    override fun initView() {
        categoryId = intent.getIntExtra(KEY_CATEGORY_ID, -1)
        when(categoryId){
            1 -> {
                binding.tvPost.text = "发布帖子"
                val fragment = MomentFragment()
                val categoryModel = TimelineCategoryModel();
                categoryModel.id=categoryId;
                // Only this branch takes its display style from App.waterFallMode; ids 3 and 5
                // always use style 1.
                categoryModel.postShowStyle= App.waterFallMode;
                categoryModel.type="MOMENT";
                categoryModel.name=getString(R.string.moment_momentName);
                category =categoryModel;
                fragment.setCategoryModel(categoryModel);
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_moment, fragment)
                    .commit()
            }
            3 -> {
                binding.tvPost.text = "创建话题"
                val categoryModel = TimelineCategoryModel()
                categoryModel.id = categoryId
                categoryModel.postShowStyle = 1
                categoryModel.type = "ASK"
                // The title here comes from PostType.getName, while id 1 takes its title from a
                // string resource.
                categoryModel.name = PostType.getName(this,"ASK")
                category = categoryModel
                val momentFragment = MomentAskFragment()
                momentFragment.setCategoryModel(categoryModel)
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_moment, momentFragment)
                    .commit()
            }
            5 -> {
                binding.tvPost.text = "发布帖子"
                val categoryModel = TimelineCategoryModel()
                categoryModel.id = categoryId
                categoryModel.postShowStyle = 1
                categoryModel.type = "NEIGHBOR"
                categoryModel.name = PostType.getName(this,"NEIGHBOR")
                category = categoryModel
                val fragment = NeighborFragment()
                fragment.setCategoryModel(categoryModel)
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_moment, fragment)
                    .commit()
            }
        }

        binding.llTopview.ivBack.setOnClickListener { onBackPressed() }
        // Null for unhandled ids, leaving the title empty.
        binding.llTopview.tvTitle.text = category?.name
        binding.tvPost.setOnClickListener {
            // Branches on category's id, which equals categoryId for every handled case. A null
            // category matches no branch, so the click is ignored.
            when(category?.id){
                1 -> {
                    // The analytics call is wrapped so that any failure to build or send the event
                    // is only printed, and the post screen still opens.
                    try {
                        val obj = JSONObject()
                        obj.put("type","首页")
                        obj.put("from_position","底部发帖按钮")
                        obj.put("from_name","首页")
                        AppLog.onEventV3("foshanfun_click_to_post", obj)
                    }catch (e:Exception){
                        e.printStackTrace()
                    }
                    // Unlike ids 3 and 5, this branch opens the post screen without a
                    // ClickUtils.isNoLogin check.
                    MomentPostActivity.startActivity(mContext,null,null)
                }
                3 -> {
                    // The tag screen opens only when ClickUtils.isNoLogin returns false.
                    if(!ClickUtils.isNoLogin(mContext,true)){
                        PostAskTagActivity.startActivity(mContext)
                    }
                }
                5 -> {
                    if(!ClickUtils.isNoLogin(mContext,true)){
                        NeighborPostActivity.startActivity(mContext,null,null)
                    }
                }
            }
        }
    }

    override fun initData() {

    }

    override fun initListener() {

    }
    companion object {
        private const val KEY_CATEGORY_ID = "MomentPostDetailActivity.categoryId"

        @JvmStatic
        @JvmOverloads
        @JvmName("startActivity")
        fun startActivity(context: Context, categoryId:Int, otherParams: Bundle? = null) {
            val intent = Intent(context, MomentShellActivity::class.java)
            intent.putExtra(KEY_CATEGORY_ID, categoryId)
            // With CLEAR_TOP and SINGLE_TOP, any activities above an existing instance of this
            // screen are cleared, and that instance is reused rather than stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            context.startActivity(intent)
        }
    }
}
