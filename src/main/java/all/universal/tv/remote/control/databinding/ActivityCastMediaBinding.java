/*
 * Gives typed, ready-made references to the views of the activity_cast_media layout, so callers
 * skip repeated findViewById lookups and casts. Callers get an instance from inflate, which
 * inflates the layout and hands its root to bind, or from bind alone on a view tree that is
 * already inflated. bind looks up each required id in a fixed order and casts the result to the
 * field's type. For the included loading layout it builds a nested LoadingNativeSmallBinding. Only
 * when every lookup succeeds does it call the private constructor, so each field of a finished
 * instance points into the one tree that getRoot returns.
 */
package all.universal.tv.remote.control.databinding;

import all.universal.tv.remote.control.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The constructor is
 * private, so instances come only from bind, directly or through inflate.
 */
public final class ActivityCastMediaBinding implements ViewBinding {
    
    /**
     * Each public field is final and set once by the constructor. The field name follows the
     * layout id, and underscored ids become camelCase, as linear_button becomes linearButton.
     */
    public final CardView cardView;
    public final RelativeLayout ctCastPhotoControl;
    public final ImageView ctCastVideoRemote;
    public final ConstraintLayout ctCastVideoVolumeDown;
    public final ImageView ctCastVideoVolumeMute;
    public final ConstraintLayout ctCastVideoVolumeUp;
    public final ConstraintLayout ctImage;
    public final LinearLayout ctLayoutAudio;
    public final ScrollView ctLayoutPhoto;
    public final ConstraintLayout ctLayoutVideo;
    public final ScrollView ctLayoutVideoAudio;
    public final ImageView imvCastAudioImg;
    public final ImageView imvCastPhotoImg;
    public final ImageView imvCastPhotoList;
    public final ImageView imvCastPhotoNext;
    public final ImageView imvCastPhotoPause;
    public final ImageView imvCastPhotoPre;
    public final ImageView imvCastPhotoRotate;
    public final ImageView imvCastVideoForward;
    public final ImageView imvCastVideoImg;
    public final ImageView imvCastVideoNext;
    public final ImageView imvCastVideoPause;
    public final ImageView imvCastVideoPlay;
    public final ImageView imvCastVideoPre;
    public final ImageView imvCastVideoQuicklyList;
    public final ImageView imvCastVideoRewind;
    public final ImageView imvCastVideoStop;
    /**
     * Unlike the other fields, this holds a nested binding, not a View; reach the included
     * layout's own children through it.
     */
    public final LoadingNativeSmallBinding layouinclude;
    public final FrameLayout layoutAdNative;
    public final LinearLayout layoutMenu;
    public final LinearLayout layoutRemote;
    public final LinearLayout layoutRotate;
    public final LinearLayout layoutStop;
    public final LinearLayout linearButton;
    public final LinearLayout linearControl;
    public final LinearLayout linearTime;
    public final LinearLayout ll1;
    public final LinearLayout llCastVideoQuicklyList;
    public final LinearLayout llCastVideoRemote;
    public final LinearLayout llCastVideoStop;
    public final LinearLayout llCastVideoVolumeMute;
    /**
     * Declared as VideoView, so a layout change that swaps this id to another widget class fails
     * at the cast in bind, not here.
     */
    public final VideoView myVideoView;
    public final ProgressBar pgLoading;
    public final RecyclerView rcvListMedia;
    public final RecyclerView rcvListMedia2;
    public final SeekBar sbCastVideoTime;
    public final TextView tvCastAudioAuthor;
    public final TextView tvCastAudioTitle;
    public final TextView tvCastPhotoTime;
    public final TextView tvCastPhotoTitle;
    public final TextView tvCastVideoMaxTime;
    public final TextView tvCastVideoTime;
    public final TextView tvCastVideoTitle;
    /**
     * Private and exposed only through getRoot. It is the same object passed to bind, narrowed to
     * RelativeLayout there.
     */
    private final RelativeLayout rootView;

    /**
     * Stores the arguments as given, with no null checks of its own. The non-null guarantee on
     * every field comes only from bind, which calls this after all lookups have passed.
     */
    private ActivityCastMediaBinding(
            RelativeLayout rootView,
            CardView cardView,
            RelativeLayout ctCastPhotoControl,
            ImageView ctCastVideoRemote,
            ConstraintLayout ctCastVideoVolumeDown,
            ImageView ctCastVideoVolumeMute,
            ConstraintLayout ctCastVideoVolumeUp,
            ConstraintLayout ctImage,
            LinearLayout ctLayoutAudio,
            ScrollView ctLayoutPhoto,
            ConstraintLayout ctLayoutVideo,
            ScrollView ctLayoutVideoAudio,
            ImageView imvCastAudioImg,
            ImageView imvCastPhotoImg,
            ImageView imvCastPhotoList,
            ImageView imvCastPhotoNext,
            ImageView imvCastPhotoPause,
            ImageView imvCastPhotoPre,
            ImageView imvCastPhotoRotate,
            ImageView imvCastVideoForward,
            ImageView imvCastVideoImg,
            ImageView imvCastVideoNext,
            ImageView imvCastVideoPause,
            ImageView imvCastVideoPlay,
            ImageView imvCastVideoPre,
            ImageView imvCastVideoQuicklyList,
            ImageView imvCastVideoRewind,
            ImageView imvCastVideoStop,
            LoadingNativeSmallBinding layouinclude,
            FrameLayout layoutAdNative,
            LinearLayout layoutMenu,
            LinearLayout layoutRemote,
            LinearLayout layoutRotate,
            LinearLayout layoutStop,
            LinearLayout linearButton,
            LinearLayout linearControl,
            LinearLayout linearTime,
            LinearLayout ll1,
            LinearLayout llCastVideoQuicklyList,
            LinearLayout llCastVideoRemote,
            LinearLayout llCastVideoStop,
            LinearLayout llCastVideoVolumeMute,
            VideoView myVideoView,
            ProgressBar pgLoading,
            RecyclerView rcvListMedia,
            RecyclerView rcvListMedia2,
            SeekBar sbCastVideoTime,
            TextView tvCastAudioAuthor,
            TextView tvCastAudioTitle,
            TextView tvCastPhotoTime,
            TextView tvCastPhotoTitle,
            TextView tvCastVideoMaxTime,
            TextView tvCastVideoTime,
            TextView tvCastVideoTitle) {
        // The order of these assignments does not matter, since each writes a separate final field
        // from its own parameter.
        this.rootView = rootView;
        this.cardView = cardView;
        this.ctCastPhotoControl = ctCastPhotoControl;
        this.ctCastVideoRemote = ctCastVideoRemote;
        this.ctCastVideoVolumeDown = ctCastVideoVolumeDown;
        this.ctCastVideoVolumeMute = ctCastVideoVolumeMute;
        this.ctCastVideoVolumeUp = ctCastVideoVolumeUp;
        this.ctImage = ctImage;
        this.ctLayoutAudio = ctLayoutAudio;
        this.ctLayoutPhoto = ctLayoutPhoto;
        this.ctLayoutVideo = ctLayoutVideo;
        this.ctLayoutVideoAudio = ctLayoutVideoAudio;
        this.imvCastAudioImg = imvCastAudioImg;
        this.imvCastPhotoImg = imvCastPhotoImg;
        this.imvCastPhotoList = imvCastPhotoList;
        this.imvCastPhotoNext = imvCastPhotoNext;
        this.imvCastPhotoPause = imvCastPhotoPause;
        this.imvCastPhotoPre = imvCastPhotoPre;
        this.imvCastPhotoRotate = imvCastPhotoRotate;
        this.imvCastVideoForward = imvCastVideoForward;
        this.imvCastVideoImg = imvCastVideoImg;
        this.imvCastVideoNext = imvCastVideoNext;
        this.imvCastVideoPause = imvCastVideoPause;
        this.imvCastVideoPlay = imvCastVideoPlay;
        this.imvCastVideoPre = imvCastVideoPre;
        this.imvCastVideoQuicklyList = imvCastVideoQuicklyList;
        this.imvCastVideoRewind = imvCastVideoRewind;
        this.imvCastVideoStop = imvCastVideoStop;
        this.layouinclude = layouinclude;
        this.layoutAdNative = layoutAdNative;
        this.layoutMenu = layoutMenu;
        this.layoutRemote = layoutRemote;
        this.layoutRotate = layoutRotate;
        this.layoutStop = layoutStop;
        this.linearButton = linearButton;
        this.linearControl = linearControl;
        this.linearTime = linearTime;
        this.ll1 = ll1;
        this.llCastVideoQuicklyList = llCastVideoQuicklyList;
        this.llCastVideoRemote = llCastVideoRemote;
        this.llCastVideoStop = llCastVideoStop;
        this.llCastVideoVolumeMute = llCastVideoVolumeMute;
        this.myVideoView = myVideoView;
        this.pgLoading = pgLoading;
        this.rcvListMedia = rcvListMedia;
        this.rcvListMedia2 = rcvListMedia2;
        this.sbCastVideoTime = sbCastVideoTime;
        this.tvCastAudioAuthor = tvCastAudioAuthor;
        this.tvCastAudioTitle = tvCastAudioTitle;
        this.tvCastPhotoTime = tvCastPhotoTime;
        this.tvCastPhotoTitle = tvCastPhotoTitle;
        this.tvCastVideoMaxTime = tvCastVideoMaxTime;
        this.tvCastVideoTime = tvCastVideoTime;
        this.tvCastVideoTitle = tvCastVideoTitle;
    }

    /**
     * Returns the RelativeLayout that bind received, so anything added under it by the caller is
     * part of the same tree the fields refer to.
     */
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand with no parent and no attaching: the inflated root gets no layout params from a
     * container and stays detached until the caller places it.
     */
    public static ActivityCastMediaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to LayoutInflater.inflate and attaches by hand afterwards. With true,
     * LayoutInflater would return the parent, not the layout root, and bind would then search the
     * wrong view.
     */
    public static ActivityCastMediaBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent is still passed in so the root's layout attributes are resolved against it,
        // even though attaching waits until the next step.
        View root = inflater.inflate(R.layout.activity_cast_media, parent, false);
        // When attachToParent is true, parent must not be null; addView on a null parent throws a
        // NullPointerException before any binding happens.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional addView. If a required id is missing, the exception is
        // thrown while the root is already in the parent, and the caller must remove it if that
        // matters.
        return bind(root);
    }

    /**
     * rootView must be a RelativeLayout whose descendants carry every id below. A missing id leads
     * to the NullPointerException at the end. A wrong root class or a wrong child class instead
     * gives a ClassCastException from one of the casts.
     */
    public static ActivityCastMediaBinding bind(View rootView) {
        // id is updated before each lookup, so after a break it still names the lookup that
        // failed, and the message is built from it.
        int id;
        // Labeled block: any null result breaks out, which skips the return at its end and falls
        // through to the throw below. The block finishes normally only when all lookups succeed.
        missingId: {
        id = R.id.cardView;
        // findChildViewById returns null when no descendant has the id, which triggers the break.
        // The cast is unchecked, so a view with this id but another class throws a
        // ClassCastException here, not the missing-id exception.
        CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView == null) {
            break missingId;
        }

        id = R.id.ctCastPhotoControl;
        RelativeLayout ctCastPhotoControl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
        if (ctCastPhotoControl == null) {
            break missingId;
        }

        id = R.id.ctCastVideoRemote;
        ImageView ctCastVideoRemote = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ctCastVideoRemote == null) {
            break missingId;
        }

        id = R.id.ctCastVideoVolumeDown;
        ConstraintLayout ctCastVideoVolumeDown = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (ctCastVideoVolumeDown == null) {
            break missingId;
        }

        id = R.id.ctCastVideoVolumeMute;
        ImageView ctCastVideoVolumeMute = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ctCastVideoVolumeMute == null) {
            break missingId;
        }

        id = R.id.ctCastVideoVolumeUp;
        ConstraintLayout ctCastVideoVolumeUp = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (ctCastVideoVolumeUp == null) {
            break missingId;
        }

        // Example of the failure path: if the layout had no ctImage, this lookup gives null and
        // the code breaks with id equal to R.id.ctImage. The message then names that resource, in
        // the package:id/ctImage form that getResourceName returns.
        id = R.id.ctImage;
        ConstraintLayout ctImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (ctImage == null) {
            break missingId;
        }

        id = R.id.ctLayoutAudio;
        LinearLayout ctLayoutAudio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (ctLayoutAudio == null) {
            break missingId;
        }

        // Both ctLayoutPhoto and ctLayoutVideoAudio are cast to ScrollView, so each id must belong
        // to a ScrollView in the layout.
        id = R.id.ctLayoutPhoto;
        ScrollView ctLayoutPhoto = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (ctLayoutPhoto == null) {
            break missingId;
        }

        id = R.id.ctLayoutVideo;
        ConstraintLayout ctLayoutVideo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (ctLayoutVideo == null) {
            break missingId;
        }

        id = R.id.ctLayoutVideoAudio;
        ScrollView ctLayoutVideoAudio = (ScrollView) ViewBindings.findChildViewById(rootView, id);
        if (ctLayoutVideoAudio == null) {
            break missingId;
        }

        id = R.id.imvCastAudioImg;
        ImageView imvCastAudioImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastAudioImg == null) {
            break missingId;
        }

        id = R.id.imvCastPhotoImg;
        ImageView imvCastPhotoImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastPhotoImg == null) {
            break missingId;
        }

        id = R.id.imvCastPhotoList;
        ImageView imvCastPhotoList = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastPhotoList == null) {
            break missingId;
        }

        id = R.id.imvCastPhotoNext;
        ImageView imvCastPhotoNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastPhotoNext == null) {
            break missingId;
        }

        id = R.id.imvCastPhotoPause;
        ImageView imvCastPhotoPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastPhotoPause == null) {
            break missingId;
        }

        id = R.id.imvCastPhotoPre;
        ImageView imvCastPhotoPre = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastPhotoPre == null) {
            break missingId;
        }

        id = R.id.imvCastPhotoRotate;
        ImageView imvCastPhotoRotate = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastPhotoRotate == null) {
            break missingId;
        }

        id = R.id.imvCastVideoForward;
        ImageView imvCastVideoForward = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastVideoForward == null) {
            break missingId;
        }

        id = R.id.imvCastVideoImg;
        ImageView imvCastVideoImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastVideoImg == null) {
            break missingId;
        }

        id = R.id.imvCastVideoNext;
        ImageView imvCastVideoNext = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastVideoNext == null) {
            break missingId;
        }

        id = R.id.imvCastVideoPause;
        ImageView imvCastVideoPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastVideoPause == null) {
            break missingId;
        }

        id = R.id.imvCastVideoPlay;
        ImageView imvCastVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastVideoPlay == null) {
            break missingId;
        }

        id = R.id.imvCastVideoPre;
        ImageView imvCastVideoPre = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastVideoPre == null) {
            break missingId;
        }

        id = R.id.imvCastVideoQuicklyList;
        ImageView imvCastVideoQuicklyList = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastVideoQuicklyList == null) {
            break missingId;
        }

        id = R.id.imvCastVideoRewind;
        ImageView imvCastVideoRewind = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastVideoRewind == null) {
            break missingId;
        }

        id = R.id.imvCastVideoStop;
        ImageView imvCastVideoStop = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imvCastVideoStop == null) {
            break missingId;
        }

        // This id marks an included layout, so it is fetched as a plain View, with no cast, and
        // bound separately below.
        id = R.id.layouinclude;
        View layouinclude = ViewBindings.findChildViewById(rootView, id);
        if (layouinclude == null) {
            break missingId;
        }
        // The nested binding is built right away, before the remaining lookups. An exception
        // thrown inside LoadingNativeSmallBinding.bind leaves this method directly and does not go
        // through the missing-id path.
        LoadingNativeSmallBinding binding_layouinclude = LoadingNativeSmallBinding.bind(layouinclude);

        id = R.id.layoutAdNative;
        FrameLayout layoutAdNative = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutAdNative == null) {
            break missingId;
        }

        id = R.id.layoutMenu;
        LinearLayout layoutMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutMenu == null) {
            break missingId;
        }

        id = R.id.layoutRemote;
        LinearLayout layoutRemote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutRemote == null) {
            break missingId;
        }

        id = R.id.layoutRotate;
        LinearLayout layoutRotate = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutRotate == null) {
            break missingId;
        }

        id = R.id.layoutStop;
        LinearLayout layoutStop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutStop == null) {
            break missingId;
        }

        // The resource id is linear_button while the field is linearButton. When renaming, change
        // the id in the layout and the R.id reference here together.
        id = R.id.linear_button;
        LinearLayout linearButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearButton == null) {
            break missingId;
        }

        id = R.id.linear_control;
        LinearLayout linearControl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearControl == null) {
            break missingId;
        }

        id = R.id.linear_time;
        LinearLayout linearTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (linearTime == null) {
            break missingId;
        }

        // ll1 is used as it stands, like the other ids; it must still exist in the layout, or
        // binding fails with its name in the message.
        id = R.id.ll1;
        LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (ll1 == null) {
            break missingId;
        }

        id = R.id.llCastVideoQuicklyList;
        LinearLayout llCastVideoQuicklyList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llCastVideoQuicklyList == null) {
            break missingId;
        }

        id = R.id.llCastVideoRemote;
        LinearLayout llCastVideoRemote = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llCastVideoRemote == null) {
            break missingId;
        }

        id = R.id.llCastVideoStop;
        LinearLayout llCastVideoStop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llCastVideoStop == null) {
            break missingId;
        }

        id = R.id.llCastVideoVolumeMute;
        LinearLayout llCastVideoVolumeMute = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (llCastVideoVolumeMute == null) {
            break missingId;
        }

        // The cast fixes myVideoView's class at VideoView. Callers that drive playback rely on
        // this field never being null once binding succeeds.
        id = R.id.myVideoView;
        VideoView myVideoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
        if (myVideoView == null) {
            break missingId;
        }

        // pg_loading maps to the field pgLoading; the same underscore-to-camelCase rule applies to
        // the two RecyclerView ids that follow.
        id = R.id.pg_loading;
        ProgressBar pgLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
        if (pgLoading == null) {
            break missingId;
        }

        id = R.id.rcv_list_media;
        RecyclerView rcvListMedia = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rcvListMedia == null) {
            break missingId;
        }

        // A second RecyclerView id, distinct from rcv_list_media; both must be present, and each
        // gets its own field.
        id = R.id.rcv_list_media2;
        RecyclerView rcvListMedia2 = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (rcvListMedia2 == null) {
            break missingId;
        }

        // The SeekBar lookup sits in the same chain, so a layout variant without it cannot be
        // bound by this method at all.
        id = R.id.sbCastVideoTime;
        SeekBar sbCastVideoTime = (SeekBar) ViewBindings.findChildViewById(rootView, id);
        if (sbCastVideoTime == null) {
            break missingId;
        }

        id = R.id.tvCastAudioAuthor;
        TextView tvCastAudioAuthor = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCastAudioAuthor == null) {
            break missingId;
        }

        id = R.id.tvCastAudioTitle;
        TextView tvCastAudioTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCastAudioTitle == null) {
            break missingId;
        }

        id = R.id.tvCastPhotoTime;
        TextView tvCastPhotoTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCastPhotoTime == null) {
            break missingId;
        }

        id = R.id.tvCastPhotoTitle;
        TextView tvCastPhotoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCastPhotoTitle == null) {
            break missingId;
        }

        id = R.id.tvCastVideoMaxTime;
        TextView tvCastVideoMaxTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCastVideoMaxTime == null) {
            break missingId;
        }

        id = R.id.tvCastVideoTime;
        TextView tvCastVideoTime = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCastVideoTime == null) {
            break missingId;
        }

        // This is the last lookup; once it passes, every local holds a non-null view of the
        // expected class.
        id = R.id.tvCastVideoTitle;
        TextView tvCastVideoTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tvCastVideoTitle == null) {
            break missingId;
        }

        // The root is cast to RelativeLayout, matching getRoot's return type. Arguments are
        // positional and many share a type, so swapping two ImageView or LinearLayout arguments
        // would still compile but would wire fields to the wrong views. Keep this order in step
        // with the constructor's parameters.
        return new ActivityCastMediaBinding((RelativeLayout) rootView, cardView, ctCastPhotoControl,
                ctCastVideoRemote, ctCastVideoVolumeDown, ctCastVideoVolumeMute, ctCastVideoVolumeUp,
                ctImage, ctLayoutAudio, ctLayoutPhoto, ctLayoutVideo, ctLayoutVideoAudio,
                imvCastAudioImg, imvCastPhotoImg, imvCastPhotoList, imvCastPhotoNext,
                imvCastPhotoPause, imvCastPhotoPre, imvCastPhotoRotate, imvCastVideoForward,
                imvCastVideoImg, imvCastVideoNext, imvCastVideoPause, imvCastVideoPlay,
                imvCastVideoPre, imvCastVideoQuicklyList, imvCastVideoRewind, imvCastVideoStop,
                binding_layouinclude, layoutAdNative, layoutMenu, layoutRemote, layoutRotate,
                layoutStop, linearButton, linearControl, linearTime, ll1, llCastVideoQuicklyList,
                llCastVideoRemote, llCastVideoStop, llCastVideoVolumeMute, myVideoView, pgLoading,
                rcvListMedia, rcvListMedia2, sbCastVideoTime, tvCastAudioAuthor, tvCastAudioTitle,
                tvCastPhotoTime, tvCastPhotoTitle, tvCastVideoMaxTime, tvCastVideoTime,
                tvCastVideoTitle);
        }
        // Reached only through a break. At that point id holds the failing lookup's resource id,
        // and it is turned into a readable name from the root's resources.
        String missingId =
                rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with the resource name appended, so a mismatch between
        // layout and binding is reported when the view is created, not later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
