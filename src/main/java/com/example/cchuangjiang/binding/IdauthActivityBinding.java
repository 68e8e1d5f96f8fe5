/*
 * Holds typed references to the twenty-one child views of the idauth_activity layout, whose root
 * is a LinearLayout, so callers can use them without their own lookups. Either inflate overload
 * creates the layout and passes its root to bind. bind finds every child by ID, stops at the first
 * absent one, and only then builds the instance through the private constructor. Every field is
 * final and set once, so an instance always points at the views that existed when bind ran.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

public final class IdauthActivityBinding implements ViewBinding {
  /**
   * The exact view handed to bind, kept private and exposed only through getRoot; bind casts it to
   * LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button authCommit;

  @NonNull
  public final TextView authStatus;

  @NonNull
  public final TextView authTime;

  @NonNull
  public final LinearLayout authTimeLayout;

  @NonNull
  public final LinearLayout boatUserLayout;

  @NonNull
  public final ImageView cbzzPic;

  @NonNull
  public final ImageView cbzzPicWat;

  @NonNull
  public final LinearLayout compnayLayout;

  @NonNull
  public final EditText edCardId;

  @NonNull
  public final HeadView headView;

  @NonNull
  public final TextView idAuthProtocol;

  @NonNull
  public final EditText idName;

  @NonNull
  public final EditText idPhone;

  @NonNull
  public final LinearLayout personLayout;

  @NonNull
  public final LinearLayout personLayout2;

  @NonNull
  public final ImageView qyPic;

  @NonNull
  public final ImageView qyPicWat;

  @NonNull
  public final ImageView sfzPic;

  @NonNull
  public final ImageView sfzPic2;

  @NonNull
  public final ImageView sfzPic2Wat;

  @NonNull
  public final ImageView sfzPicWat;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found and is non-null.
   */
  private IdauthActivityBinding(@NonNull LinearLayout rootView, @NonNull Button authCommit,
      @NonNull TextView authStatus, @NonNull TextView authTime,
      @NonNull LinearLayout authTimeLayout, @NonNull LinearLayout boatUserLayout,
      @NonNull ImageView cbzzPic, @NonNull ImageView cbzzPicWat,
      @NonNull LinearLayout compnayLayout, @NonNull EditText edCardId,
      @NonNull HeadView headView, @NonNull TextView idAuthProtocol, @NonNull EditText idName,
      @NonNull EditText idPhone, @NonNull LinearLayout personLayout,
      @NonNull LinearLayout personLayout2, @NonNull ImageView qyPic,
      @NonNull ImageView qyPicWat, @NonNull ImageView sfzPic,
      @NonNull ImageView sfzPic2, @NonNull ImageView sfzPic2Wat,
      @NonNull ImageView sfzPicWat) {
    this.rootView = rootView;
    this.authCommit = authCommit;
    this.authStatus = authStatus;
    this.authTime = authTime;
    this.authTimeLayout = authTimeLayout;
    this.boatUserLayout = boatUserLayout;
    this.cbzzPic = cbzzPic;
    this.cbzzPicWat = cbzzPicWat;
    this.compnayLayout = compnayLayout;
    this.edCardId = edCardId;
    this.headView = headView;
    this.idAuthProtocol = idAuthProtocol;
    this.idName = idName;
    this.idPhone = idPhone;
    this.personLayout = personLayout;
    this.personLayout2 = personLayout2;
    this.qyPic = qyPic;
    this.qyPicWat = qyPicWat;
    this.sfzPic = sfzPic;
    this.sfzPic2 = sfzPic2;
    this.sfzPic2Wat = sfzPic2Wat;
    this.sfzPicWat = sfzPicWat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The returned root is not attached anywhere, so the caller must add it to a view hierarchy
   * itself.
   */
  @NonNull
  public static IdauthActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because it is dereferenced for addView
   * when the flag is true.
   */
  @NonNull
  public static IdauthActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout's own root rather than parent, while
    // parent is still used to build the root's layout params. Attaching is then done by hand, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.idauth_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout that contains every ID below; findViewById searches rootView
   * itself and all its descendants.
   */
  @NonNull
  public static IdauthActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    // id always holds the ID most recently looked up, so after a break it names the absent view. A
    // break skips the return and falls through to the throw, and reaching the end of the block
    // means every lookup succeeded.
    missingId: {
      id = R.id.authcommit;
      // findViewById is generic, so this assignment casts implicitly. A view that has this ID but
      // a different class throws ClassCastException instead of taking the break.
      Button authCommit = rootView.findViewById(id);
      if (authCommit == null) {
        break missingId;
      }

      // Example: if authcommit is found but authstatus is not, the break here leaves id equal to
      // R.id.authstatus, the exception message names that resource, and no later view is looked
      // up.
      id = R.id.authstatus;
      TextView authStatus = rootView.findViewById(id);
      if (authStatus == null) {
        break missingId;
      }

      id = R.id.authtime;
      TextView authTime = rootView.findViewById(id);
      if (authTime == null) {
        break missingId;
      }

      id = R.id.authtimelayout;
      LinearLayout authTimeLayout = rootView.findViewById(id);
      if (authTimeLayout == null) {
        break missingId;
      }

      id = R.id.boatuser_layout;
      LinearLayout boatUserLayout = rootView.findViewById(id);
      if (boatUserLayout == null) {
        break missingId;
      }

      id = R.id.cbzzpic;
      ImageView cbzzPic = rootView.findViewById(id);
      if (cbzzPic == null) {
        break missingId;
      }

      id = R.id.cbzzpic_wat;
      ImageView cbzzPicWat = rootView.findViewById(id);
      if (cbzzPicWat == null) {
        break missingId;
      }

      id = R.id.compnay_layout;
      LinearLayout compnayLayout = rootView.findViewById(id);
      if (compnayLayout == null) {
        break missingId;
      }

      id = R.id.edcardid;
      EditText edCardId = rootView.findViewById(id);
      if (edCardId == null) {
        break missingId;
      }

      id = R.id.head_view;
      HeadView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.idAuthProtocol;
      TextView idAuthProtocol = rootView.findViewById(id);
      if (idAuthProtocol == null) {
        break missingId;
      }

      id = R.id.id_name;
      EditText idName = rootView.findViewById(id);
      if (idName == null) {
        break missingId;
      }

      id = R.id.id_phone;
      EditText idPhone = rootView.findViewById(id);
      if (idPhone == null) {
        break missingId;
      }

      id = R.id.person_layout;
      LinearLayout personLayout = rootView.findViewById(id);
      if (personLayout == null) {
        break missingId;
      }

      id = R.id.person_layout2;
      LinearLayout personLayout2 = rootView.findViewById(id);
      if (personLayout2 == null) {
        break missingId;
      }

      id = R.id.qypic;
      ImageView qyPic = rootView.findViewById(id);
      if (qyPic == null) {
        break missingId;
      }

      id = R.id.qypic_wat;
      ImageView qyPicWat = rootView.findViewById(id);
      if (qyPicWat == null) {
        break missingId;
      }

      id = R.id.sfzpic;
      ImageView sfzPic = rootView.findViewById(id);
      if (sfzPic == null) {
        break missingId;
      }

      id = R.id.sfzpic2;
      ImageView sfzPic2 = rootView.findViewById(id);
      if (sfzPic2 == null) {
        break missingId;
      }

      id = R.id.sfzpic2_wat;
      ImageView sfzPic2Wat = rootView.findViewById(id);
      if (sfzPic2Wat == null) {
        break missingId;
      }

      id = R.id.sfzpic_wat;
      ImageView sfzPicWat = rootView.findViewById(id);
      if (sfzPicWat == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-view error.
      return new IdauthActivityBinding((LinearLayout) rootView, authCommit, authStatus, authTime,
          authTimeLayout, boatUserLayout, cbzzPic, cbzzPicWat, compnayLayout, edCardId, headView,
          idAuthProtocol, idName, idPhone, personLayout, personLayout2, qyPic, qyPicWat, sfzPic,
          sfzPic2, sfzPic2Wat, sfzPicWat);
    }
    // getResourceName gives the full package:type/entry form of the ID and throws
    // Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
