/*
 * Parcelable model for one table-of-contents row, built from a TocElement with a nesting level and
 * a resolved set of colors. createFromTocElementWithIndent reads each color from the element and
 * uses a per-color fallback when the element throws InvalidArgumentException. The private
 * constructors are reached only through that factory and through CREATOR. writeToParcel and the
 * Parcel constructor must keep the same field order. Equality and hash code depend on pageId
 * alone.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.view.page.toc;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.xcore.android.R;
import de.syritia.blaetterkatalog.xcore.binding.TocElement;

public class TocListItem implements Parcelable
{
    /**
     * Required by Parcelable; used when TocFragment reads the list back with
     * getParcelableArrayList.
     */
    public static final Creator<TocListItem> CREATOR = new Creator<TocListItem>()
    {
        @Override
        public TocListItem createFromParcel(Parcel in)
        {
            return new TocListItem(in);
        }

        @Override
        public TocListItem[] newArray(int size)
        {
            return new TocListItem[size];
        }
    };
    /**
     * Color resource ids, resolved through context.getColor only when the element provides no
     * value.
     */
    private static final int
            DEFAULT_TEXT_COLOR = R.color.primaryTextColor,
            DEFAULT_EXPAND_ICON_COLOR = R.color.expand_icon_color_default;
    private final int backgroundColor;
    private final int textColor;
    private final int clickColor;
    private final int activeColor;
    private final int expandIconColor;
    public final String label;
    public final String pageId;
    /**
     * pageName and pageIndex are the only mutable fields; they start as null and -1 and are
     * parceled along with the rest.
     */
    public String pageName;
    public int pageIndex;
    private final int level;
    public final boolean hasChildren;


    public static TocListItem createFromTocElementWithIndent(TocElement tocElement, int level, Context context)
    {
        int backgroundColor, textColor, clickColor, activeColor, expandIconColor;
        try
        {
            backgroundColor = tocElement.getBackgroundColor();
        }
        catch (InvalidArgumentException e)
        {
            // 0x00000000 is fully transparent in ARGB, so the row shows no background of its own.
            backgroundColor = 0x00000000;
        }
        try
        {
            textColor = tocElement.getTextColor();
        }
        catch (InvalidArgumentException e)
        {
            textColor = context.getColor(DEFAULT_TEXT_COLOR);
        }
        try
        {
            clickColor = tocElement.getClickColor();
        }
        catch (InvalidArgumentException e)
        {
            clickColor = 0x00000000;
        }
        try
        {
            activeColor = tocElement.getActiveColor();
        }
        catch (InvalidArgumentException e)
        {
            // If no active color exists, simply default to the same color as the backgroundColor
            activeColor = backgroundColor;
        }

        try
        {
            expandIconColor = tocElement.getExpandIconColor();
        }
        catch (InvalidArgumentException e)
        {
            expandIconColor = context.getColor(DEFAULT_EXPAND_ICON_COLOR);
        }
        // An entry counts as having children when the children array's capacity is above zero.
        boolean hasChildren = tocElement.getChildren().getCapacity() > 0;
        return new TocListItem(tocElement.getLabel(), tocElement.getPageId(), level, hasChildren, backgroundColor, textColor, clickColor, activeColor, expandIconColor);
    }


    private TocListItem(
            String label,
            String pageId,
            int level,
            boolean hasChildren,
            int backgroundColor,
            int textColor,
            int clickColor,
            int activeColor,
            int expandIconColor)
    {
        this.label = label;
        this.pageId = pageId;
        this.level = level;
        this.hasChildren = hasChildren;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.clickColor = clickColor;
        this.activeColor = activeColor;
        this.expandIconColor = expandIconColor;
        this.pageName = null;
        this.pageIndex = -1;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; any reordering on one side
     * corrupts every later field.
     */
    private TocListItem(Parcel in)
    {
        label = in.readString();
        pageId = in.readString();
        level = in.readInt();
        hasChildren = in.readByte() != 0;
        backgroundColor = in.readInt();
        textColor = in.readInt();
        clickColor = in.readInt();
        activeColor = in.readInt();
        expandIconColor = in.readInt();
        pageName = in.readString();
        pageIndex = in.readInt();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(label);
        dest.writeString(pageId);
        dest.writeInt(level);
        // The boolean is stored as one byte, 1 or 0, and the Parcel constructor treats any
        // non-zero byte as true.
        dest.writeByte((byte) (hasChildren ? 1 : 0));
        dest.writeInt(backgroundColor);
        dest.writeInt(textColor);
        dest.writeInt(clickColor);
        dest.writeInt(activeColor);
        dest.writeInt(expandIconColor);
        dest.writeString(pageName);
        dest.writeInt(pageIndex);
    }

    public int getBackgroundColor()
    {
        return backgroundColor;
    }

    public int getTextColor()
    {
        return textColor;
    }

    public int getClickColor()
    {
        return clickColor;
    }

    public int getActiveColor()
    {
        return activeColor;
    }

    public int getExpandIconColor()
    {
        return expandIconColor;
    }

    public int getLevel()
    {
        return level;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof TocListItem))
        {
            return false;
        }

        TocListItem that = (TocListItem) o;

        // Only pageId is compared, so entries with different labels or levels for the same page
        // are equal. A null pageId equals only another null one.
        return pageId != null ? pageId.equals(that.pageId) : that.pageId == null;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same single field equals compares, with 0 for a null pageId, keeping the two
        // consistent.
        return pageId != null ? pageId.hashCode() : 0;
    }
}
