/*
 * Builds scene widgets (images, labels, panels, solid-color blocks) at a position with an align
 * code, and passes each new widget to the given parent's d before returning it. The shorter
 * overloads fill in what they omit: the region's n() and o() as the size, the parent's centre as
 * the position, or 1 as the text align. Labels made through the full createLabel are shrunk by
 * fitText in tenths of the requested size until they fit their box. createPanel combines one
 * image, which gets the hover tint, and one label inside a new container, and createButton does
 * the same with the "button" texture. The static scaleFactor multiplies every label scale set
 * here.
 */
package CalmeVo;

import com.badlogic.gdx.graphics.g2d.m;
import com.badlogic.gdx.graphics.k;

public class WidgetFactory {

    /**
     * Shared by every label this class sizes; nothing here reassigns it, so at 1 the requested
     * sizes pass through unchanged.
     */
    private static float scaleFactor = 1;

    // tints the actor while the pointer is over it
    private static void addHoverTint(final com.badlogic.gdx.e.a.b_2 button) {
        button.a(new com.badlogic.gdx.e.a.c.b_2() {
            @Override
            public void a(com.badlogic.gdx.e.a.f_2 event, float x, float y, int pointer, com.badlogic.gdx.e.a.b_2 fromActor) {
                // Only pointer 0 changes the tint, so a second finger moving over the actor does
                // not set or clear it.
                if (pointer != 0) return;
                button.a(com.badlogic.gdx.graphics.b_2.d);
                super.a(event, x, y, pointer, fromActor);
            }

            @Override
            public void b(com.badlogic.gdx.e.a.f_2 event, float x, float y, int pointer, com.badlogic.gdx.e.a.b_2 fromActor) {
                // Same pointer filter as the first callback, so only pointer 0 clears what that
                // callback applied.
                if (pointer != 0) return;
                button.a(com.badlogic.gdx.graphics.b_2.c);
                super.b(event, x, y, pointer, fromActor);
            }
        });
    }

    /**
     * Each call builds a new texture of w by h filled with one constant color, so callers that
     * need many blocks get a separate texture for every block.
     */
    public static m createBlankRegion(int w, int h) {
        k pixmap = new k(w, h, k.c_2.RGBA8888);
        pixmap.a(com.badlogic.gdx.graphics.b_2.c);
        pixmap.a(0, 0, w, h);
        com.badlogic.gdx.graphics.m texture = new com.badlogic.gdx.graphics.m(pixmap);
        pixmap.c();
        return new m(texture);
    }

    public static com.badlogic.gdx.e.a.b.b_2 createImage(m region, float x, float y, int align, float w, float h, com.badlogic.gdx.e.a.e_2 parent) {
        com.badlogic.gdx.e.a.b.b_2 image = new com.badlogic.gdx.e.a.b.b_2(region);
        image.c(w, h);
        image.b(x, y, align);
        parent.d(image);
        return image;
    }

    /**
     * Takes the widget size from the region's n() and o(), so the image keeps the region's own
     * dimensions.
     */
    public static com.badlogic.gdx.e.a.b.b_2 createImage(m region, float x, float y, int align, com.badlogic.gdx.e.a.e_2 parent) {
        return createImage(region, x, y, align, region.n(), region.o(), parent);
    }

    public static com.badlogic.gdx.e.a.b.b_2 createImage(m region, com.badlogic.gdx.e.a.e_2 parent) {
        // Places the image at half of the parent's v() and w() with align code 1, using the
        // region's own size.
        return createImage(region, parent.v() / 2, parent.w() / 2, 1, region.n(), region.o(), parent);
    }

    /**
     * Tries scales from 1.0 down to 0.1 of size, in steps of 0.1, and stops at the first one whose
     * measured width fits the label width; if none fits it ends at 0.1 of size.
     */
    public static void fitText(final com.badlogic.gdx.e.a.b.c_2 label, final String text, final float size) {
        // Example: size 2 and scaleFactor 1 try 2.0, 1.8, 1.6 and so on until the text fits.
        for (int i = 10; i > 0; i--) {
            // Because i runs from 10 down to 1, k goes 1.0, 0.9, ... 0.1 (float steps, so not
            // exact tenths).
            float k = 0.1f * i;
            label.g(k * size * scaleFactor);
            label.a(text);
            // The test is strict, so a width exactly equal to w() still counts as too large and
            // the next smaller step is tried.
            if (label.h() < label.w()) break;
        }
    }

    /**
     * Same shrink-to-fit search as fitText, but with wrapping turned off first and checking
     * the other dimension pair.
     */
    public static void fitTextOnOneLine(com.badlogic.gdx.e.a.b.c_2 label, String text, float size) {
        // Called once before the loop, so every step is measured under the same setting.
        label.a(false);
        for (int i = 10; i > 0; i--) {
            float k = 0.1f * i;
            label.g(k * size * scaleFactor);
            label.a(text);
            // Unlike fitText, the test compares g() with v(), again strictly, so equal values keep
            // shrinking.
            if (label.g() < label.v()) break;
        }
    }

    public static com.badlogic.gdx.e.a.b.c_2 createLabel(String text, int textAlign, com.badlogic.gdx.graphics.b_2 color, float size, float x, float y, int align, float w, float h, com.badlogic.gdx.e.a.e_2 screen) {
        // The style is built with the constant b_2.c, and the caller's color is applied to the
        // label separately further down.
        com.badlogic.gdx.e.a.b.c_2.a_2 labelStyle = new com.badlogic.gdx.e.a.b.c_2.a_2(Loader.font, com.badlogic.gdx.graphics.b_2.c);
        com.badlogic.gdx.e.a.b.c_2 label = new com.badlogic.gdx.e.a.b.c_2(text, labelStyle);
        label.c(w, h);
        label.b(x, y, align);
        label.a(textAlign);
        label.a(com.badlogic.gdx.e.a.i.disabled);
        label.a(true);
        label.a(color);
        // This scale is only a starting point; fitText replaces it with the first fitting
        // step.
        label.g(scaleFactor * size);
        // fitText's first step sets exactly the same value, 1.0 × size × scaleFactor, so a label
        // that already fits keeps the scale set just above.
        fitText(label, text, size);
        screen.d(label);
        return label;
    }

    public static com.badlogic.gdx.e.a.b.c_2 createLabel(String text, com.badlogic.gdx.graphics.b_2 color, float size, float x, float y, int align, float w, float h, com.badlogic.gdx.e.a.e_2 screen) {
        // Delegates with text align 1, so labels made here are still fitted by fitText.
        return createLabel(text, 1, color, size, x, y, align, w, h, screen);
    }

    /**
     * Unlike the full overload, this one sets no box size and does no fitting, and the color goes
     * into the style itself.
     */
    public static com.badlogic.gdx.e.a.b.c_2 createLabel(String text, com.badlogic.gdx.graphics.b_2 color, float size, float x, float y, int align, com.badlogic.gdx.e.a.e_2 screen) {
        com.badlogic.gdx.e.a.b.c_2.a_2 labelStyle = new com.badlogic.gdx.e.a.b.c_2.a_2(Loader.font, color);
        com.badlogic.gdx.e.a.b.c_2 label = new com.badlogic.gdx.e.a.b.c_2(text, labelStyle);
        label.g(size * scaleFactor);
        label.b(x, y, align);
        // The align code used for placement is passed here as well; there is no separate
        // text-align parameter in this overload.
        label.a(align);
        label.a(com.badlogic.gdx.e.a.i.disabled);
        screen.d(label);
        return label;
    }

    public static com.badlogic.gdx.e.a.e_2 createButton(String text, float size, com.badlogic.gdx.graphics.b_2 color, float x, float y, int align, com.badlogic.gdx.e.a.e_2 screen) {
        m buttonRegion = Loader.instance.getTexture("button");
        // The size comes from the first fetched region, while the panel draws a second getTexture
        // result for the same "button" name.
        return createPanel(text, size, color, Loader.instance.getTexture("button"), x, y, align, buttonRegion.n(), buttonRegion.o(), screen);
    }

    public static com.badlogic.gdx.e.a.e_2 createPanel(final String text, float size, com.badlogic.gdx.graphics.b_2 color, final m region, float x, float y, int align, float w, float h, final com.badlogic.gdx.e.a.e_2 screen) {
        com.badlogic.gdx.e.a.e_2 panel = new com.badlogic.gdx.e.a.e_2();
        panel.c(w, h);
        panel.b(x, y, align);
        // 12: bottom-left alignment
        com.badlogic.gdx.e.a.b.b_2 image = createImage(region, 0, 0, 12, w, h, panel);
        // This goes through the fitting overload with a box 10 smaller in each direction; for
        // example, a 200 by 80 panel gets a 190 by 70 label. The image was added to the panel
        // before the label.
        createLabel(text, color, size, 0, 0, 12, w - 10, h - 10, panel);
        // Only the background image gets the hover listener, not the panel or the label.
        addHoverTint(image);
        screen.d(panel);
        return panel;
    }

    public static com.badlogic.gdx.e.a.b.b_2 createColoredImage(com.badlogic.gdx.graphics.b_2 color, float x, float y, int align, int w, int h, com.badlogic.gdx.e.a.e_2 parent) {
        // The image takes its size from the new w by h region; no size call follows, and the color
        // is applied afterwards.
        com.badlogic.gdx.e.a.b.b_2 colorImage = new com.badlogic.gdx.e.a.b.b_2(createBlankRegion(w, h));
        colorImage.a(color);
        colorImage.b(x, y, align);
        parent.d(colorImage);
        return colorImage;
    }

    public static com.badlogic.gdx.e.a.b.b_2 createClickableImage(final m region, float x, float y, int align, float w, float h, com.badlogic.gdx.e.a.e_2 parent) {
        com.badlogic.gdx.e.a.b.b_2 button = WidgetFactory.createImage(region, x, y, align, w, h, parent);
        addHoverTint(button);
        return button;
    }

    public static com.badlogic.gdx.e.a.b.b_2 createClickableImage(final m region, float x, float y, int align, com.badlogic.gdx.e.a.e_2 parent) {
        // Same as the other overload, but sized from the region's n() and o().
        com.badlogic.gdx.e.a.b.b_2 button = WidgetFactory.createImage(region, x, y, align, region.n(), region.o(), parent);
        addHoverTint(button);
        return button;
    }
}
