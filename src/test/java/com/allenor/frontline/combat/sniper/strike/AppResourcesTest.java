/*
 * Runs under Robolectric to check that the packaged resources and manifest match what the
 * generated R and Manifest classes promise. One test resolves every resource ID of the app's R
 * class and the dynamiclinks R class by name. The others inflate a layout, parse an XML file, load
 * a drawable, apply a theme, read styleable attributes from hand-built attribute sets, and look up
 * the C2D_MESSAGE permission. All tests share the context and resources of the Robolectric
 * application.
 */
package com.allenor.frontline.combat.sniper.strike;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();

    @Test
    public void everyIdOfBothRClassesNamesItsPackagedResource() throws Exception {
        int checked = 0;
        // Both R classes must hand out IDs under the application's own package, so the name check
        // below expects context.getPackageName() for either class.
        for (Class<?> r : new Class<?>[] {R.class, com.google.firebase.dynamiclinks.R.class}) {
            for (Class<?> type : r.getClasses()) {
                for (Field field : type.getFields()) {
                    // Non-int fields such as styleable arrays are skipped, and so is every
                    // styleable entry, because styleable ints are indices into those arrays rather
                    // than resource IDs.
                    if (field.getType() != int.class || type.getSimpleName().equals("styleable")) {
                        continue;
                    }
                    // R turns the dots of a style name into underscores
                    String name = resources.getResourceName(field.getInt(null));
                    int slash = name.indexOf('/');
                    // getResourceName returns package:type/entry, and only the part after the
                    // slash has its dots swapped. A style entry Theme.Foo therefore becomes
                    // pkg:style/Theme_Foo, which matches the field Theme_Foo. The assertion
                    // message names the failing field.
                    assertEquals(r.getName() + "." + type.getSimpleName() + "." + field.getName(),
                            context.getPackageName() + ":" + type.getSimpleName() + "/" + field.getName(),
                            name.substring(0, slash + 1) + name.substring(slash + 1).replace('.', '_'));
                    checked++;
                }
            }
        }
        // The count totals the checked fields of both classes, so adding or removing any resource
        // fails here until the number is updated.
        assertEquals(2 * 118, checked);
    }

    @Test
    public void layoutsInflateXmlParsesStylesAndDrawablesLoad() throws Exception {
        View popup = LayoutInflater.from(context).inflate(R.layout.an_google_play_layouts, null);
        assertNotNull(popup.findViewById(R.id.gps_popup));
        XmlResourceParser paths = resources.getXml(R.xml.file_paths);
        // Skips the document start so getName returns the root element's tag.
        while (paths.next() != XmlPullParser.START_TAG) {
        }
        assertEquals("paths", paths.getName());
        assertNotNull(resources.getDrawable(R.drawable.app_icon, null));
        Resources.Theme theme = resources.newTheme();
        theme.applyStyle(R.style.AppTheme, true);
        // A value for windowBackground shows that AppTheme resolves through the theme; the array
        // is recycled after reading.
        TypedArray background = theme.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
        assertTrue(background.hasValue(0));
        background.recycle();
    }

    @Test
    public void styleablesReadEnumsByNameAndPlainValues() {
        AttributeSet signIn = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.buttonSize, "wide")
                .addAttribute(R.attr.colorScheme, "auto")
                .addAttribute(R.attr.scopeUris, "email")
                .build();
        TypedArray a = context.obtainStyledAttributes(signIn, R.styleable.SignInButton);
        // Enum attributes are given by name and come back as their declared ints. The -1 default
        // would expose a name that did not resolve.
        assertEquals(1, a.getInt(R.styleable.SignInButton_buttonSize, -1));
        assertEquals(2, a.getInt(R.styleable.SignInButton_colorScheme, -1));
        assertEquals("email", a.getString(R.styleable.SignInButton_scopeUris));
        a.recycle();

        AttributeSet image = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
                .addAttribute(R.attr.imageAspectRatio, "1.5")
                .addAttribute(R.attr.circleCrop, "true")
                .build();
        a = context.obtainStyledAttributes(image, R.styleable.LoadingImageView);
        assertEquals(2, a.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
        // A zero delta works because 1.5 is exactly representable as a float.
        assertEquals(1.5f, a.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0f), 0f);
        assertTrue(a.getBoolean(R.styleable.LoadingImageView_circleCrop, false));
        a.recycle();

        AttributeSet ads = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.adSize, "small")
                .addAttribute(R.attr.adUnitId, "unit")
                .build();
        a = context.obtainStyledAttributes(ads, R.styleable.AdsAttrs);
        assertEquals("small", a.getString(R.styleable.AdsAttrs_adSize));
        assertEquals("unit", a.getString(R.styleable.AdsAttrs_adUnitId));
        a.recycle();
    }

    @Test
    public void c2dMessagePermissionIsTheAppsOwnAndGranted() throws Exception {
        // Each library's Manifest class carries the same constant, so all four must build the
        // permission name from the app package.
        String permission = Manifest.permission.C2D_MESSAGE;
        assertEquals(context.getPackageName() + ".permission.C2D_MESSAGE", permission);
        assertEquals(permission, com.google.firebase.dynamiclinks.Manifest.permission.C2D_MESSAGE);
        assertEquals(permission, com.quavoro.billing.Manifest.permission.C2D_MESSAGE);
        assertEquals(permission, com.quavoro.mnp.Manifest.permission.C2D_MESSAGE);

        PackageManager pm = context.getPackageManager();
        PermissionInfo info = pm.getPermissionInfo(permission, 0);
        assertEquals(context.getPackageName(), info.packageName);
        // Beyond the names matching, the app itself must declare the permission with signature
        // protection, request it, and be granted it.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
        PackageInfo app = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        assertTrue(Arrays.asList(app.requestedPermissions).contains(permission));
        assertEquals(PackageManager.PERMISSION_GRANTED,
                pm.checkPermission(permission, context.getPackageName()));
    }
}
