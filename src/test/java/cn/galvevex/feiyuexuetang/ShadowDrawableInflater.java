package cn.galvevex.feiyuexuetang;

import android.content.res.Resources;
import android.graphics.drawable.DrawableInflater;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * appcompat 23.2.1 wraps each activity's resources in TintResources, made with the old Resources
 * constructor, whose class loader is the system one. On a device that loader holds the framework;
 * under Robolectric it finds the plain android-all jar, so a drawable named by class (the progress
 * spinner's AnimationScaleListDrawable) is not the sandbox's Drawable. Drawables load through the
 * sandbox's loader instead, as the framework's classes do.
 */
@Implements(DrawableInflater.class)
public class ShadowDrawableInflater {
    @RealObject
    private DrawableInflater realInflater;

    @Implementation
    protected void __constructor__(Resources res, ClassLoader classLoader) {
        Shadow.invokeConstructor(DrawableInflater.class, realInflater,
                ClassParameter.from(Resources.class, res),
                ClassParameter.from(ClassLoader.class, DrawableInflater.class.getClassLoader()));
    }
}
