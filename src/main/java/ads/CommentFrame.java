/*
 * A comment frame holding a language and text, leaving all storage and Parcel reading to
 * TextFrame.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class CommentFrame extends TextFrame {

  public static final Parcelable.Creator<CommentFrame> CREATOR = new CommentFrameCreator();

  public CommentFrame(String language, String text) {
    super(language, text);
  }

  public CommentFrame(Parcel in) {
    super(in);
  }

}
