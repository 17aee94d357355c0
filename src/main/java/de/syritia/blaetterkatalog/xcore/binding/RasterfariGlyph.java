/*
 * Plain holder for one glyph placement, made up of a codebook page id, a glyph id, a render order
 * and an x/y position, filled through setters after create(). getHash derives a hex MD5 digest
 * from these five values afresh on each call.
 */
package de.syritia.blaetterkatalog.xcore.binding;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okio.ByteString;

public class RasterfariGlyph {

    private int codebookPageId;
    private double positionX;
    private double positionY;
    private int renderOrder;
    private int glyphId;

    public static RasterfariGlyph create() {
        return new RasterfariGlyph();
    }

    public void calcHash() {
    }

    public int getCodebookPageId() {
        return codebookPageId;
    }

    public int getGlyphId() {
        return glyphId;
    }

    /**
     * Concatenates Java's decimal text of page id, glyph id, render order, x and y in that order
     * with no separators; page 1, glyph 23, order 4, x 5.0, y 6.5 gives "12345.06.5", which is
     * UTF-8 encoded, hashed and returned as 32 hex digits.
     */
    public String getHash() throws AssertionError {
        String tohash = "";
        tohash += getCodebookPageId();
        tohash += getGlyphId();
        tohash += getRenderOrder();
        tohash += getPositionX();
        tohash += getPositionY();
        try {
            byte[] bytesOfMessage = tohash.getBytes("UTF-8");

            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] theDigest = md.digest(bytesOfMessage);
            return ByteString.of(theDigest).hex();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException ex) {
            // Java platforms are required to provide MD5 and UTF-8, so this branch is not expected
            // to run; it rethrows the checked exceptions as an unchecked error.
            throw new AssertionError(ex);
        }
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public int getRenderOrder() {
        return renderOrder;
    }

    public void setCodebookPageId(int codebookPageId) {
        this.codebookPageId = codebookPageId;
    }

    public void setGlyphId(int glyphId) {
        this.glyphId = glyphId;
    }

    public void setPositionX(double positionX) {
        this.positionX = positionX;
    }

    public void setPositionY(double positionY) {
        this.positionY = positionY;
    }

    public void setRenderOrder(int renderOrder) {
        this.renderOrder = renderOrder;
    }
}
