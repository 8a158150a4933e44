/*
 * Wraps an MIDP Graphics, either one drawing into its own offscreen Image or one handed in, and
 * draws images, text, lines and fills at positions shifted by a movable origin. Callers give
 * coordinates local to that origin plus an anchor whose bits pick right, centered or bottom
 * alignment. Every primitive is then drawn with the platform's top-left anchor, 20. Clipping works
 * as a stack: helpers push the current clip, narrow it to their target, draw and pop it back.
 * Nine-slice drawing stretches a bordered image by drawing the whole image once per piece, under a
 * clip that exposes only that piece.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class ClippedCanvas implements IntCallback {
    private Image image;
    private Graphics graphics;
    private int originX;
    private int originY;
    public int width;
    public int height;
    /**
     * True when the last setColor had an alpha byte of zero. fillRect and drawHLine then draw
     * nothing, while images and text still draw.
     */
    private boolean transparent;
    /**
     * Saved clip rectangles as int[4] {x, y, width, height}, pushed and popped in pairs by the
     * drawing helpers.
     */
    private Vector clipStack;

    public ClippedCanvas() {
    }

    public final void onValue(int value) {
    }

    /**
     * Creates an offscreen image of the given size and clips its Graphics to the whole image.
     */
    public ClippedCanvas(int width, int height) {
        super();
        this.transparent = false;
        this.clipStack = new Vector();
        this.image = Image.createImage(width, height);
        this.graphics = this.image.getGraphics();
        this.setBounds(0, 0, width, height);
    }

    public ClippedCanvas(Graphics graphics, int x, int y, int width, int height) {
        super();
        this.transparent = false;
        this.clipStack = new Vector();
        this.image = null;
        this.graphics = graphics;
        this.setBounds(0, 0, width, height);
    }

    /**
     * Ignored for canvases that own an offscreen image, whose Graphics stays bound to that image.
     */
    public void setGraphics(Graphics graphics) {
        if (this.image == null) {
            this.graphics = graphics;
        }

    }

    /**
     * Replaces the clip with the new rectangle outright rather than intersecting it with the
     * current clip.
     */
    public void setBounds(int x, int y, int width, int height) {
        this.originX = x;
        this.originY = y;
        this.width = width;
        this.height = height;
        this.applyClip();
    }

    /**
     * Moves the origin only; the clip stays where setBounds or applyClip last put it.
     */
    public void translate(int dx, int dy) {
        this.originX += dx;
        this.originY += dy;
    }

    /**
     * Draws the buffer's image with its top-left corner at x, y plus the origin. The value 3 sets
     * none of the bits that alignX and alignY test.
     */
    public void drawBuffer(ClippedCanvas buffer, int x, int y, int anchor) {
        x = alignX(x, buffer.width, 3) + this.originX;
        y = alignY(y, buffer.height, 3) + this.originY;
        this.graphics.drawImage(buffer.image, x, y, 20);
    }

    /**
     * Does nothing when Strings has no image for the id.
     */
    public void drawImage(int imageId, int x, int y, int anchor) {
        Image img;
        if ((img = Strings.getImage(imageId)) != null) {
            x = alignX(x, img.getWidth(), anchor) + this.originX;
            y = alignY(y, img.getHeight(), anchor) + this.originY;
            this.graphics.drawImage(img, x, y, 20);
        }

    }

    // Draws corners, edges and center of the image stretched by tiling over the given area.
    private void drawNineSlice(int imageId, int tileWidth, int tileHeight, int width, int height, int x, int y,
            int clipX, int clipY, int clipWidth, int clipHeight, int anchor) {
        // Each piece draws the whole image, placed so the wanted part falls inside a clip equal to
        // the piece's region intersected with the caller's clip. intersectClipRect always starts
        // from that caller clip, so the pieces do not narrow each other.
        Image img = Strings.getImage(imageId);
        int left = alignX(x, width, anchor) + this.originX;
        int top = alignY(y, height, anchor) + this.originY;
        this.pushClip();
        // A width or height of -1 draws the image once at its own size, clipped to its bounds.
        if (width != -1 && height != -1) {
            int borderX = Strings.getPadX(imageId);
            int borderY = Strings.getPadding(imageId);
            int bottomEdge = top + height - borderY;
            int bottomDraw = top + height - tileHeight;
            int rightEdge = left + width - borderX;
            int rightDraw = left + width - tileWidth;
            // Each inner size drops one border per side, and the tile's inner size must be
            // positive or the divisions below throw ArithmeticException. Example: a 30x30 image
            // with 10-pixel borders over a 95x50 area gives innerWidth 75 and tileInnerWidth 10.
            // That is 7 full columns plus a 5-pixel rest column, while innerHeight 30 gives 3 rows
            // and no rest row.
            int innerWidth = width - (borderX << 1);
            int tileInnerWidth = tileWidth - (borderX << 1);
            int innerHeight = height - (borderY << 1);
            int tileInnerHeight = tileHeight - (borderY << 1);
            // The bottom and right corner copies are drawn at bottomDraw and rightDraw so the
            // image's own bottom and right borders land inside the corner clips.
            if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, left, top, borderX, borderY)) {
                this.graphics.drawImage(img, left, top, 20);
            }

            if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, left, bottomEdge, borderX, borderY)) {
                this.graphics.drawImage(img, left, bottomDraw, 20);
            }

            if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, rightEdge, top, borderX, borderY)) {
                this.graphics.drawImage(img, rightDraw, top, 20);
            }

            if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, rightEdge, bottomEdge, borderX, borderY)) {
                this.graphics.drawImage(img, rightDraw, bottomDraw, 20);
            }

            int columns = innerWidth / tileInnerWidth;
            int restWidth = innerWidth % tileInnerWidth;
            int rows = innerHeight / tileInnerHeight;
            int restHeight = innerHeight % tileInnerHeight;
            int columnX = left + borderX;

            // Each column draws the top edge, the center tiles, a partial rest row and the bottom
            // edge. The image is shifted back by the border so its middle part shows.
            for (int column = 0; column < columns; ++column) {
                if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, columnX, top, tileInnerWidth, borderY)) {
                    this.graphics.drawImage(img, columnX - borderX, top, 20);
                }

                int rowY = top + borderY;

                for (int row = 0; row < rows; ++row) {
                    if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, columnX, rowY, tileInnerWidth,
                            tileInnerHeight)) {
                        this.graphics.drawImage(img, columnX - borderX, rowY - borderY, 20);
                    }

                    rowY += tileInnerHeight;
                }

                if (restHeight != 0 && intersectClipRect(clipX, clipY, clipWidth, clipHeight, columnX, rowY,
                        tileInnerWidth, restHeight)) {
                    this.graphics.drawImage(img, columnX - borderX, rowY - borderY, 20);
                }

                if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, columnX, bottomEdge, tileInnerWidth,
                        borderY)) {
                    this.graphics.drawImage(img, columnX - borderX, bottomDraw, 20);
                }

                columnX += tileInnerWidth;
            }

            // The rest column repeats the same pieces with a clip only restWidth wide, so just the
            // left part of the image's middle shows.
            if (restWidth != 0) {
                if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, columnX, top, restWidth, borderY)) {
                    this.graphics.drawImage(img, columnX - borderX, top, 20);
                }

                int rowY = top + borderY;

                for (int row = 0; row < rows; ++row) {
                    if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, columnX, rowY, restWidth,
                            tileInnerHeight)) {
                        this.graphics.drawImage(img, columnX - borderX, rowY - borderY, 20);
                    }

                    rowY += tileInnerHeight;
                }

                if (restHeight != 0 && intersectClipRect(clipX, clipY, clipWidth, clipHeight, columnX, rowY,
                        restWidth, restHeight)) {
                    this.graphics.drawImage(img, columnX - borderX, rowY - borderY, 20);
                }

                if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, columnX, bottomEdge, restWidth,
                        borderY)) {
                    this.graphics.drawImage(img, columnX - borderX, bottomDraw, 20);
                }
            }

            // Left and right edges, one pair per full row, then a partial pair restHeight tall.
            int rowY = top + borderY;

            for (int row = 0; row < rows; ++row) {
                if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, left, rowY, borderX, tileInnerHeight)) {
                    this.graphics.drawImage(img, left, rowY - borderY, 20);
                }

                if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, rightEdge, rowY, borderX,
                        tileInnerHeight)) {
                    this.graphics.drawImage(img, rightDraw, rowY - borderY, 20);
                }

                rowY += tileInnerHeight;
            }

            if (restHeight != 0) {
                if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, left, rowY, borderX, restHeight)) {
                    this.graphics.drawImage(img, left, rowY - borderY, 20);
                }

                if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, rightEdge, rowY, borderX, restHeight)) {
                    this.graphics.drawImage(img, rightDraw, rowY - borderY, 20);
                }
            }
        } else if (intersectClipRect(clipX, clipY, clipWidth, clipHeight, left, top, tileWidth, tileHeight)) {
            this.graphics.drawImage(img, left, top, 20);
        }

        // Restores the clip that was current before any piece narrowed it.
        this.popClip();
    }

    public void drawImageAligned(int imageId, int width, int height, int x, int y, int anchor) {
        Image img;
        if ((img = Strings.getImage(imageId)) != null) {
            this.drawNineSlice(imageId, img.getWidth(), img.getHeight(), width, height, x, y, this.graphics.getClipX(),
                    this.graphics.getClipY(), this.graphics.getClipWidth(), this.graphics.getClipHeight(), anchor);
        }

    }

    public void drawRepeatedX(int imageId, int frame, int frameCount, int x, int y, int anchor) {
        Image img;
        if ((img = Strings.getImage(imageId)) != null) {
            // Treats the image as frameCount frames side by side, and frameCount must not be zero.
            // Example: a 120-pixel strip with frameCount 4 gives 30-pixel frames. Frame 2 then
            // draws the image at x - 60, so its pixels 60 to 89 fill the clip at x to x + 29.
            int frameWidth = img.getWidth() / frameCount;
            int frameHeight = img.getHeight();
            x = alignX(x, frameWidth, anchor) + this.originX;
            y = alignY(y, frameHeight, anchor) + this.originY;
            this.pushClip();
            if (intersectClipRect(this.graphics.getClipX(), this.graphics.getClipY(), this.graphics.getClipWidth(),
                    this.graphics.getClipHeight(), x, y, frameWidth, frameHeight)) {
                this.graphics.drawImage(img, x - frame * frameWidth, y, 20);
            }

            this.popClip();
        }

    }

    public void drawTiledRegion(int imageId, int frame, int frameCount, int width, int height, int x, int y,
            int anchor) {
        Image img;
        if ((img = Strings.getImage(imageId)) != null) {
            // The sheet is read as four equal frames across its width.
            int frameWidth = img.getWidth() / 4;
            x = alignX(x, width, 3);
            y = alignY(y, height, 3);
            this.pushClip();
            // Nothing is drawn when the area misses the current clip; the clip is still restored
            // below.
            if (this.intersectClip(x, y, width, height)) {
                // x and y are still local here, and drawNineSlice adds the origin. The frame
                // shift moves the nine-slice image while the clip set above keeps the area fixed.
                this.drawNineSlice(imageId, frameWidth, img.getHeight(), width, height,
                        x - frame * frameWidth, y, this.graphics.getClipX(),
                        this.graphics.getClipY(), this.graphics.getClipWidth(), this.graphics.getClipHeight(), 3);
            }

            this.popClip();
        }

    }

    /**
     * Aligns by the caller's textWidth and the font height, so a caller can align against a width
     * other than the string's own.
     */
    public void drawText(String text, int x, int y, int anchor, int textWidth) {
        Font font = this.graphics.getFont();
        x = alignX(x, textWidth, anchor) + this.originX;
        y = alignY(y, font.getHeight(), anchor) + this.originY;
        this.graphics.drawString(text, x, y, 20);
    }

    public void drawText(String text, int x, int y, int anchor) {
        this.drawText(text, x, y, anchor, this.graphics.getFont().stringWidth(text));
    }

    public void drawTextClipped(String text, int x, int y, int clipX, int clipY, int clipWidth, int clipHeight,
            int anchor) {
        // Draws only where the given local rectangle overlaps the current clip.
        this.pushClip();
        if (this.intersectClip(clipX, clipY, clipWidth, clipHeight)) {
            this.drawText(text, x, y, anchor);
        }

        this.popClip();
    }

    // Draws one mask image per character; with showLast the final character is drawn as text.
    public void drawWrappedText(String text, int x, int y, int clipX, int clipY, int clipWidth, int clipHeight,
            int anchor, boolean showLast) {
        this.pushClip();
        if (this.intersectClip(clipX, clipY, clipWidth, clipHeight)) {
            int maskWidth = Strings.getImageWidth(Strings.maskImageId);
            int drawX = x;
            // Example: "abc" with showLast draws masks at x and x + maskWidth, then "c" at x + 2 *
            // maskWidth. Empty text with showLast sets masked to -1, so the loop does not run and
            // the length check skips the text.
            int masked = text.length();
            if (showLast) {
                --masked;
            }

            for (int i = 0; i < masked; drawX += maskWidth) {
                // Anchor 18 centers vertically on y and leaves x unshifted in alignX.
                this.drawImage(Strings.maskImageId, drawX, y, 18);
                ++i;
            }

            if (showLast && text.length() > 0) {
                this.drawTextClipped(text.substring(masked), drawX, y, clipX, clipY, clipWidth, clipHeight, 18);
            }
        }

        this.popClip();
    }

    public void setColor(int color) {
        this.graphics.setColor(color);
        // The top byte of color is alpha, and zero there marks the color as transparent.
        this.transparent = (color & -16777216) == 0;
    }

    public void setFont(int fontId) {
        this.graphics.setFont(Strings.getFont(fontId));
    }

    public void drawHLine(int x, int y, int length) {
        if (!this.transparent) {
            this.graphics.drawLine(x + this.originX, y + this.originY, x + this.originX + length,
                    y + this.originY);
        }

    }

    public void fillRect(int x, int y, int width, int height) {
        if (!this.transparent) {
            this.graphics.fillRect(x + this.originX, y + this.originY, width, height);
        }

    }

    /**
     * Sets the clip from local coordinates outright, ignoring both the clip stack and the current
     * clip.
     */
    public void setClipRect(int x, int y, int width, int height) {
        this.graphics.setClip(x + this.originX, y + this.originY, width, height);
    }

    public void applyClip() {
        this.graphics.setClip(this.originX, this.originY, this.width, this.height);
    }

    /**
     * Narrows the current clip to its overlap with the given local rectangle and returns true.
     * With no overlap the clip stays unchanged and it returns false. Example: clip 0,0,100,100
     * with rectangle 80,90,40,40 at origin 0 gives clip 80,90,20,10.
     */
    public boolean intersectClip(int x, int y, int width, int height) {
        int clipX = this.graphics.getClipX();
        int clipY = this.graphics.getClipY();
        int clipWidth = this.graphics.getClipWidth();
        int clipHeight = this.graphics.getClipHeight();
        x += this.originX;
        y += this.originY;
        if (RangeHeader.intersects(clipX, clipY, clipWidth, clipHeight, x, y, width, height)) {
            int newX = Math.max(clipX, x);
            int newY = Math.max(clipY, y);
            clipWidth = Math.min(clipX + clipWidth, x + width) - newX;
            clipHeight = Math.min(clipY + clipHeight, y + height) - newY;
            this.graphics.setClip(newX, newY, clipWidth, clipHeight);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same intersection, but against a clip passed in, so callers can reuse one saved clip for
     * many pieces.
     */
    private boolean intersectClipRect(int clipX, int clipY, int clipWidth, int clipHeight, int x, int y, int width,
            int height) {
        if (RangeHeader.intersects(clipX, clipY, clipWidth, clipHeight, x, y, width, height)) {
            int newX = Math.max(clipX, x);
            int newY = Math.max(clipY, y);
            clipWidth = Math.min(clipX + clipWidth, x + width) - newX;
            clipHeight = Math.min(clipY + clipHeight, y + height) - newY;
            this.graphics.setClip(newX, newY, clipWidth, clipHeight);
            return true;
        } else {
            return false;
        }
    }

    public void pushClip() {
        int[] clip = new int[] { this.graphics.getClipX(), this.graphics.getClipY(), this.graphics.getClipWidth(),
                this.graphics.getClipHeight() };
        this.clipStack.addElement(clip);
    }

    /**
     * Does nothing on an empty stack, so an extra pop leaves the clip as it is.
     */
    public void popClip() {
        if (this.clipStack.size() > 0) {
            int[] clip = (int[]) this.clipStack.lastElement();
            this.clipStack.removeElementAt(this.clipStack.size() - 1);
            this.graphics.setClip(clip[0], clip[1], clip[2], clip[3]);
        }

    }

    /**
     * Bit 8 moves x left by the full width, otherwise bit 32 moves it by half the width, and any
     * other anchor leaves x as given. Example: x 100, width 30, bit 32 gives 85.
     */
    private static int alignX(int x, int width, int anchor) {
        if ((anchor & 8) > 0) {
            x -= width;
        } else if ((anchor & 32) > 0) {
            x -= width >> 1;
        }

        return x;
    }

    /**
     * Bit 4 moves y up by the full height, otherwise bit 16 moves it by half. Example: anchor 18
     * with height 20 turns y 50 into 40.
     */
    private static int alignY(int y, int height, int anchor) {
        if ((anchor & 4) > 0) {
            y -= height;
        } else if ((anchor & 16) > 0) {
            y -= height >> 1;
        }

        return y;
    }
}
