/*
 * Binds the three views of one album row to the fields of an album row holder, and clears them on
 * unbind; the album adapter reads these fields when it fills a row.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterAlbum$AlbumViewHolder_ViewBinding implements Unbinder {
  private AdapterAlbum.AlbumViewHolder target;

  @UiThread
  public AdapterAlbum$AlbumViewHolder_ViewBinding(AdapterAlbum.AlbumViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type stops the binding with an error naming the field.
    target.ivAlbumImage = Utils.findRequiredViewAsType(source, R.id.iv_album_image, "field 'ivAlbumImage'", ImageView.class);
    target.tvAlbumName = Utils.findRequiredViewAsType(source, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
    target.tvAlbumNum = Utils.findRequiredViewAsType(source, R.id.tv_album_num, "field 'tvAlbumNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds the target null and throws IllegalStateException, so the fields are
    // cleared only once.
    AdapterAlbum.AlbumViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlbumImage = null;
    target.tvAlbumName = null;
    target.tvAlbumNum = null;
  }
}
