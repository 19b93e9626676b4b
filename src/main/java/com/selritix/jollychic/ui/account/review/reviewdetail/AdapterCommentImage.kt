/*
 * Shows one comment's images as square cells and tags each image with the comment's list index and
 * its own index, so a shared click listener can tell which image was tapped. The cell size is
 * computed once in init from the screen width and image count, then applied to each view holder
 * when it is created. Each image URL gets a server-configured suffix and is turned into a WebP URL
 * before Glide loads it with a placeholder.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ScreenUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs as ServerConfig
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.review.model.NestedListTagModel
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

class AdapterCommentImage(context: Context,
                          imageList: List<String>,
                          private val clickListener: View.OnClickListener?,
                          private val parentPosition: Int):
        AdapterRecyclerBase<AdapterCommentImage.CommentImageViewHolder, String>(context, imageList) {

    /**
     * Set once in init; the view holders read it when they are created.
     */
    var itemSize: Int
        private set

    init {
        // one image takes two thirds of the width, more images share it
        itemSize = when(itemCount) {
            // Integer math divides before doubling: with a 1080px screen and 32dp = 96px, one
            // image gets (1080 - 96) / 3 * 2 = 656. Two images with 40dp = 120px give 960 / 2 =
            // 480; three or more with 48dp = 144px give 936 / 3 = 312.
            1 -> (ScreenUtil.getScreenWidth(context) - DensityUtil.dpToPx(context, 32f)) / 3 * 2
            2 -> (ScreenUtil.getScreenWidth(context) - DensityUtil.dpToPx(context, 40f)) / 2
            else -> (ScreenUtil.getScreenWidth(context) - DensityUtil.dpToPx(context, 48f)) / 3
        }
    }

    override fun onBindViewHolder(holder: CommentImageViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        bindImage(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentImageViewHolder {
        return CommentImageViewHolder(layoutInflater.inflate(R.layout.item_comment_image, parent, false))
    }

    private fun bindImage(holder: CommentImageViewHolder, position: Int) {
        // The list entry gets "_" plus picSuffix3 appended before changeUrlToWebP rewrites it.
        val url = list[position] + "_${ServerConfig.getInstance().picSuffix3}"
        val imgUrl = ToolViewExt.changeUrlToWebP(url)

        // A null listener leaves the image without a click handler.
        if (clickListener != null) {
            holder.ivImage.setOnClickListener(clickListener)
        }

        // parentPosition is the comment's index in the parent list and position is the image's
        // index within it.
        holder.ivImage.setTag(R.id.id_item_tag, NestedListTagModel(parentPosition, position))

        GlideLoader.getInstance().load(imgUrl).with(context).placeholder(PlaceHolderFactory.create(context)).into(holder.ivImage)
    }

    inner class CommentImageViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.iv_image) lateinit var ivImage: ImageView

        init {
            ButterKnife.bind(this, itemView)

            setImageSize()
        }

        /**
         * The existing layout params are changed in place at creation; this is enough because
         * itemSize never changes for this adapter.
         */
        private fun setImageSize() {
            val layoutParams = ivImage.layoutParams
            layoutParams.width = itemSize
            layoutParams.height = itemSize
        }
    }
}
