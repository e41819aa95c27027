/*
 * Parcelable Id3Frame subclass with the fixed id CTOC, carrying an element id, root and ordered
 * flags, child element ids and nested sub-frames. The Parcel constructor reads fields in exactly
 * the order writeToParcel writes them, so the two must change together.
 */
package ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ChapterTocFrame extends Id3Frame {

  public static final Parcelable.Creator<ChapterTocFrame> CREATOR = new ChapterTocFrameCreator();

  public final String elementId;
  public final boolean isRoot;
  public final boolean isOrdered;
  public final String[] childElementIds;
  public final Id3Frame[] subFrames;

  public ChapterTocFrame(Parcel in) {
    super("CTOC");
    elementId = in.readString();
    isRoot = in.readByte() != 0;
    isOrdered = in.readByte() != 0;
    childElementIds = in.createStringArray();
    // The sub-frame count is written before the frames, so it sizes the array before the loop
    // reads each frame with Id3Frame's class loader.
    int subFrameCount = in.readInt();
    subFrames = new Id3Frame[subFrameCount];
    for (int i = 0; i < subFrameCount; i++) {
      subFrames[i] = in.readParcelable(Id3Frame.class.getClassLoader());
    }
  }

  public ChapterTocFrame(String elementId, boolean isRoot, boolean isOrdered,
      String[] childElementIds, Id3Frame[] subFrames) {
    super("CTOC");
    this.elementId = elementId;
    this.isRoot = isRoot;
    this.isOrdered = isOrdered;
    this.childElementIds = childElementIds;
    this.subFrames = subFrames;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    ChapterTocFrame other = (ChapterTocFrame) obj;
    return isRoot == other.isRoot && isOrdered == other.isOrdered
        && Util.areEqual(elementId, other.elementId)
        && Arrays.equals(childElementIds, other.childElementIds)
        && Arrays.equals(subFrames, other.subFrames);
  }

  /**
   * Hashes only the flags and elementId, leaving out the arrays that equals compares, so equal
   * frames still hash alike. Example: root true, ordered false and a null id give 17*31+1=528,
   * then 528*31=16368, then 16368*31=507408.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (isRoot ? 1 : 0);
    result = 31 * result + (isOrdered ? 1 : 0);
    result = 31 * result + (elementId != null ? elementId.hashCode() : 0);
    return result;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(elementId);
    dest.writeByte((byte) (isRoot ? 1 : 0));
    dest.writeByte((byte) (isOrdered ? 1 : 0));
    dest.writeStringArray(childElementIds);
    dest.writeInt(subFrames.length);
    for (Id3Frame subFrame : subFrames) {
      dest.writeParcelable(subFrame, 0);
    }
  }
}
