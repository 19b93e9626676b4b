package com.selritix.jollychic.ui.account.review.reviewlist.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.jollychic.ui.account.review.reviewlist.FragmentReviewedList

/**
 * The photos of one reviewed goods row, imgWidth square each. A tap opens the gallery on that
 * photo: the row's url list and the position travel as tags to the fragment's click handler.
 */
class AdapterReviewedImg(
    private val fragment: FragmentReviewedList,
    private val imgList: List<String>,
    private val imgWidth: Int
) : RecyclerView.Adapter<AdapterReviewedImg.ImgHolder>() {

    class ImgHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImgHolder {
        val imageView = ImageView(parent.context)
        imageView.id = R.id.iv_comment_img_list
        imageView.layoutParams = ViewGroup.MarginLayoutParams(imgWidth, imgWidth)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return ImgHolder(imageView)
    }

    override fun getItemCount(): Int = imgList.size

    override fun onBindViewHolder(holder: ImgHolder, position: Int) {
        GlideLoader.getInstance().load(imgList[position]).with(fragment).into(holder.imageView)
        ViewUtils.setTagWithKey(holder.imageView, R.id.key_item_tag, ArrayList(imgList))
        ViewUtils.setTagWithKey(holder.imageView, R.id.key_item_position, position)
        holder.imageView.setOnClickListener(fragment)
    }
}
