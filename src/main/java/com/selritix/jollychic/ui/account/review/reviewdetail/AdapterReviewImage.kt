/*
 * Shows the images of one review, one ImageView per ImageUrlModel, each loaded through Glide from
 * a WebP address built with the server-configured picture suffix. The adapter serves a single
 * parent row, fixed by parentPosition at construction. That position and each image's own position
 * are tagged onto its ImageView, so one click listener shared by many rows can tell which review
 * and which image was tapped. onCreateViewHolder always makes a ReviewImageViewHolder, which the
 * cast in onBindViewHolder relies on.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.review.model.ImageUrlModel
import com.selritix.jollychic.ui.account.review.model.NestedListTagModel
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

class AdapterReviewImage(
    context: Context,
    list: List<ImageUrlModel>,
    private val clickListener: View.OnClickListener?,
    private val parentPosition: Int
) : AdapterRecyclerBase<RecyclerView.ViewHolder, ImageUrlModel>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createReviewImageViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Safe only because onCreateViewHolder returns this holder type for every viewType.
        bindReviewImageViewHolder(holder as ReviewImageViewHolder, position)
    }

    fun createReviewImageViewHolder(parent: ViewGroup, viewType: Int): ReviewImageViewHolder {
        val rootView = layoutInflater.inflate(R.layout.item_review_image, parent, false)
        return ReviewImageViewHolder(rootView)
    }

    inner class ReviewImageViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.iv_review_image)
        lateinit var ivReviewImage: ImageView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    fun bindReviewImageViewHolder(holder: ReviewImageViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // Entries are cast unchecked to ImageUrlModel, so the list must hold only that type.
        val item: ImageUrlModel = list[position] as ImageUrlModel

        // The suffix is read from ServerConfigPrefs on every bind, so each row uses the value
        // current at that moment.
        val picSuffix = ServerConfigPrefs.getInstance().picSuffix3
        // The suffix is joined to the base address with an underscore before the WebP conversion,
        // so base "p" and suffix "s" give "p_s".
        val imgUrl: String = ToolViewExt.changeUrlToWebP(item.imgUrl.plus("_").plus(picSuffix))

        // With a null listener nothing is attached here, and only the tag below is set.
        if (clickListener != null) {
            holder.ivReviewImage.setOnClickListener(clickListener)
        }
        // parent row and image position, read back by the shared click listener
        holder.ivReviewImage.setTag(R.id.id_item_tag, NestedListTagModel(parentPosition, position))
        // The PlaceHolderFactory drawable fills the view until the loaded image replaces it.
        GlideLoader.getInstance().load(imgUrl).with(context).placeholder(PlaceHolderFactory.create(context)).into(holder.ivReviewImage)
    }
}
