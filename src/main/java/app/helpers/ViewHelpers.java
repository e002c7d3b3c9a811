package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.ItemType;
import app.support.ImageRequestBuilder;
import app.support.reactive.x.ImageRequestOption;
import app.support.reactive.x.OperatorWrapper;

import e5.d0;

import g5.f.a.z.p;

import java.util.Date;

import org.xmlpull.v1.XmlPullParser;

import s4.j.n.y;
import s4.o.d.o;

import u4.d.a.g.b;
import u4.i.a.e.c0.g;
import u4.l.d.f;
import u4.q.a.b0;
import u4.q.a.l0;
import u4.r.a.a0.d;

import unnamed.OperatorSource;

import z4.w.c.i;

/**
 * Shared helper methods.
 */

public abstract class ViewHelpers {

    /**
     * Every call returns a new instance, with c and e set to null and d and f taken from the
     * arguments, so callers can change it without affecting one another.
     */
    public static b createFieldSpec(
            final int displayHeightIn,
            final int max) {

        final b fieldSpec = new b();
        fieldSpec.d = displayHeightIn;
        fieldSpec.c = null;
        fieldSpec.e = null;
        fieldSpec.f = max;

        return fieldSpec;
    }

    /**
     * invalidateSelf runs on drawableIn before the theme is read. The theme comes from activityIn
     * alone, and the three similar methods below follow the same order.
     */
    public static Resources.Theme getActivityTheme(
            final f drawableIn,
            final o activityIn,
            final String nullParamCheckMessage) {

        drawableIn.invalidateSelf();

        final o activity = activityIn;

        final Resources.Theme theme = activity.getTheme();

        i.b(theme, nullParamCheckMessage);

        return theme;
    }

    public static Context getButtonContextAndInvalidate(
            final f drawableIn,
            final ImageButton imageView,
            final String nullParamCheckMessage) {

        drawableIn.invalidateSelf();

        final ImageButton myImageView = imageView;

        final Context context = myImageView.getContext();

        i.b(context, nullParamCheckMessage);

        return context;
    }

    public static Resources.Theme getContextTheme(
            final f drawableIn,
            final Context contextIn,
            final String nullParamCheckMessage) {

        drawableIn.invalidateSelf();

        final Context context = contextIn;

        final Resources.Theme theme = context.getTheme();

        i.b(theme, nullParamCheckMessage);

        return theme;
    }

    public static Context getViewContextAndInvalidate(
            final f drawableIn,
            final ImageView imageView,
            final String nullParamCheckMessage) {

        drawableIn.invalidateSelf();

        final Context context = imageView.getContext();

        i.b(context, nullParamCheckMessage);

        return context;
    }

    public static g5.f.a.f toLocalDate(
            final Date dateIn,
            final String nullParamCheckMessage) {

        final long epochMillis = dateIn.getTime();
        final g5.f.a.f localDate = g5.f.a.f.z(epochMillis);

        i.b(localDate, nullParamCheckMessage);

        return localDate;
    }

    /**
     * startOffset, not startValue, is the base that the scaled difference is added to. For
     * example, startValue 10, endValue 4, fraction 0.5 and startOffset 1 give (10 - 4) * 0.5 + 1 =
     * 4.0.
     */
    public static float lerpFloat(
            final float startValue,
            final float endValue,
            final float fraction,
            final float startOffset) {

        return (startValue - endValue) * fraction + startOffset;
    }

    public static u4.l.e.l.l createWrapper(
            final int spanFlags) {

        final u4.l.e.l.l wrapperSpan = new u4.l.e.l.l();
        final u4.l.e.i.e colorSpan = new u4.l.e.i.e(spanFlags);
        wrapperSpan.o(colorSpan);

        return wrapperSpan;
    }

    /**
     * This and the other methods taking a StringBuilder append to the caller's builder, so the
     * returned string also holds whatever the builder had before. A reused builder keeps growing.
     */
    public static String appendParserPosition(
            final XmlPullParser parserIn,
            final StringBuilder builderIn,
            final String suffix) {

        builderIn.append(parserIn.getPositionDescription());
        builderIn.append(suffix);

        return builderIn.toString();
    }

    /**
     * The name and suffix are appended before the declaring class is looked up, so the caller's
     * builder is already changed if that step fails. Class.getDeclaringClass returns null when
     * classOfT is not declared inside another class, and getName on that null throws
     * NullPointerException.
     */
    public static String describeDeclaringClass(
            final ItemType values,
            final StringBuilder builderIn,
            final String suffix,
            final Class classOfT,
            final String nullParamCheckMessage) {

        builderIn.append(values.name());
        builderIn.append(suffix);

        final Class<?> declaringClass = classOfT.getDeclaringClass();

        i.b(declaringClass, nullParamCheckMessage);

        builderIn.append(declaringClass.getName());

        return builderIn.toString();
    }

    public static void applyPrimaryValue(
            final int pos,
            final u4.l.d.g.a parsedListIn,
            final f drawableIn) {

        final u4.l.d.g.a parsedList = parsedListIn;
        final f drawable = drawableIn;
        final int parsedValue = parsedList.a(pos);

        g.v2(drawable, parsedValue);
    }

    public static void applySecondaryValue(
            final int pos,
            final u4.l.d.g.a parserIn,
            final f drawableIn) {

        final u4.l.d.g.a parser = parserIn;
        final int parsedValue = parser.a(pos);
        final f drawable = drawableIn;

        g.y2(drawable, parsedValue);
    }

    public static ImageRequestBuilder applyDefaultsAndBuild(
            final ImageRequestBuilder imageRequestBuilderIn) {

        final ImageRequestBuilder imageRequestBuilder =
                imageRequestBuilderIn;

        imageRequestBuilder.U(u4.c.a.z.y.f.c.c());
        return imageRequestBuilder.P();
    }

    /**
     * Only paramInt1 reaches g.l2 unchanged; paramInt2 and paramInt3 go through u4.l.d.g.c.a
     * first. Swapping argument positions changes which value is converted.
     */
    public static void configureThreeViews(
            f drawableIn,
            int paramInt1,
            f drawableIn2,
            int paramInt2,
            f drawableIn3,
            int paramInt3) {
        g.l2(drawableIn, paramInt1);
        g.v2(drawableIn2, u4.l.d.g.c.a(paramInt2));
        g.y2(drawableIn3, u4.l.d.g.c.a(paramInt3));
    }

    /**
     * U and O are applied to imageRequestBuilder1 before H is called on it with imageView.
     */
    public static void setupImageLoader(
            final ImageRequestBuilder imageRequestBuilder1In,
            final ImageRequestBuilder imageRequestBuilder2In,
            final String nullParamCheckMessage1,
            final ImageRequestBuilder imageRequestBuilder3In,
            final String nullParamCheckMessage2,
            final ImageView imageView,
            final String nullParamCheckMessage3) {

        ImageRequestBuilder imageRequestBuilder1 = imageRequestBuilder1In;

        imageRequestBuilder1.U(u4.c.a.z.y.f.c.c());

        ImageRequestBuilder imageRequestBuilder2 = imageRequestBuilder2In;

        i.b(
                imageRequestBuilder2,
                nullParamCheckMessage1);

        imageRequestBuilder1.O(
                new ImageRequestOption());

        ImageRequestBuilder imageRequestBuilder3 = imageRequestBuilder3In;

        i.b(
                imageRequestBuilder3,
                nullParamCheckMessage2);

        i.b(
                imageRequestBuilder1.H(imageView),
                nullParamCheckMessage3);
    }

    public static String appendClassName(
            final g5.f.a.z.l valueIn,
            final StringBuilder builderIn) {

        final g5.f.a.z.l fileSize = valueIn;
        final StringBuilder builder = builderIn;

        final Class<?> clazz = fileSize.getClass();

        builder.append(clazz.getName());

        return builder.toString();
    }

    public static void applyBooleanAndSet(
            final boolean booleanValueIn,
            final b0 drawableIn,
            final l0 parserIn,
            final String suffix) {

        final boolean booleanValue = booleanValueIn;
        final b0 drawable = drawableIn;
        final l0 parser = parserIn;

        drawable.f(parser, booleanValue);
        parser.h(suffix);
    }

    /**
     * The context goes to i.b with the first message before getTheme is called on it, and the
     * theme goes with the second message afterwards. This order keeps each message paired with the
     * value it belongs to.
     */
    public static Resources.Theme getThemeChecked(
            final Context contextIn,
            final String nullParamCheckMessage1,
            final String nullParamCheckMessage2) {

        final Context context = contextIn;

        i.b(context, nullParamCheckMessage1);

        final Resources.Theme theme = context.getTheme();

        i.b(theme, nullParamCheckMessage2);

        return theme;
    }

    public static String appendTwo(final StringBuilder stringBuilderIn,
                                   final String string1,
                                   final String string2) {

        stringBuilderIn.append(
                string1);

        stringBuilderIn.append(
                string2);

        return stringBuilderIn.toString();
    }

    public static void setImageDrawableChecked(
            final f drawableIn,
            final ImageView imageView,
            final f drawableIn2) {

        drawableIn.invalidateSelf();
        drawableIn.invalidateSelf();

        final ImageView imageViewIn = imageView;

        imageViewIn.setImageDrawable(
                drawableIn2);
    }

    /**
     * lengthOfInt only sets the starting capacity; longer content still fits because the builder
     * grows. A negative lengthOfInt throws NegativeArraySizeException, and the same holds for
     * joinStringAndIntWithCapacity and joinThreeWithCapacity.
     */
    public static StringBuilder buildString4(
            final int lengthOfInt,
            final String string1,
            final String string2,
            final String string3,
            final String string4) {

        return new StringBuilder(
                lengthOfInt).append(string1).append(string2).append(string3).append(string4);
    }

    /**
     * StringBuilder.append writes a null string as the text "null". A null argument here, and in
     * the other builder and + concatenation methods, yields "null" rather than an exception.
     */
    public static StringBuilder startBuilder(
            final String string1In) {

        return new StringBuilder(

        ).append(string1In);
    }

    public static StringBuilder buildStringWithInt(
            final String string1,
            final int intValue,
            final String string2) {

        return new StringBuilder(

        ).append(string1).append(intValue).append(string2);
    }

    public static StringBuilder concatTwo(
            final String string1,
            final String string2) {

        return new StringBuilder(

        ).append(string1).append(string2);
    }

    public static void setButtonDrawable(
            final f drawableIn,
            final ImageButton imageButton,
            final f drawableIn2) {

        drawableIn.invalidateSelf();
        drawableIn.invalidateSelf();

        final ImageButton drawableLayerIn = imageButton;

        drawableLayerIn.setImageDrawable(
                drawableIn2);

    }

    /**
     * String.valueOf turns a null string into "null", so null with plusValue 2 gives 6 instead of
     * failing. The sum is plain int arithmetic and wraps on overflow: "abc" with Integer.MAX_VALUE
     * gives a negative result.
     */
    public static int lengthPlus(
            final String string,
            final int plusValue) {

        final int length =
                String.valueOf(
                        string).length();

        return length + plusValue;
    }

    /**
     * When viewGroupIn2 is non-null and attachNewView is true, LayoutInflater.inflate adds the new
     * view to viewGroupIn2 and returns viewGroupIn2 itself, not the inflated view. With a null
     * viewGroupIn2 the flag has no effect. The context comes from viewGroupIn, which need not be
     * the same group as the parent.
     */
    public static View inflateView(
            final ViewGroup viewGroupIn,
            final int layoutId,
            final ViewGroup viewGroupIn2,
            final boolean attachNewView,
            final String exceptionMessage) {

        final View view =
                LayoutInflater.from(viewGroupIn.getContext()).inflate(
                        layoutId, viewGroupIn2, attachNewView);

        i.b(
                view,
                exceptionMessage);

        return view;
    }

    public static DisplayMetrics getDisplayMetrics(
            final Context context,
            final String exceptionMessage) {

        final Resources resources =
                context.getResources();

        i.b(
                resources,
                exceptionMessage);

        return resources.getDisplayMetrics();
    }

    public static TypedValue createTypedValue(
            final Resources.Theme themeIn,
            final String exceptionMessage) {

        i.b(
                themeIn,
                exceptionMessage);

        return new TypedValue();
    }

    public static x4.a.i liftOperator(
            final OperatorSource sourceIn,
            final x4.a.i wObservable) {

        final x4.a.i observable = wObservable.m(new OperatorWrapper(sourceIn));

        return observable;
    }

    public static Object executeWithContext(
            final s4.s.f fContext,
            d argumentIn,
            final String exceptionMessage1,
            final x4.a.i wIn,
            final String exceptionMessage2) {

        final u4.r.a.z.e.c wrapper = new u4.r.a.z.e.c(fContext, argumentIn);

        i.b(wrapper, exceptionMessage1);

        final x4.a.i observableIn = wIn;

        final Object result = observableIn.e(g.B(wrapper));

        i.b(result, exceptionMessage2);

        final Object wResult = result;

        return wResult;
    }

    public static String joinStringAndIntWithCapacity(
            final int length,
            final String stringIn,
            final int intValue) {

        return new StringBuilder(length).append(stringIn).append(intValue).toString();
    }

    public static String appendExceptionLabel(final RecyclerView viewIn, final StringBuilder builderIn) {
        builderIn.append(viewIn.exceptionLabel());
        return builderIn.toString();
    }

    public static String appendChar(final String stringIn, final char charIn) {
        return stringIn + charIn;
    }

    public static String appendIntAndString(final StringBuilder builderIn, final int intIn, final String stringIn) {
        builderIn.append(intIn);
        builderIn.append(stringIn);
        return builderIn.toString();
    }

    /**
     * A null string throws NullPointerException. The arithmetic wraps silently on int overflow.
     * For "a", whose hash code is 97, prime 31 and result 17 give (97 + 31) * 17 = 2176.
     */
    public static int hashMix(final String stringIn, final int prime, final int result) {
        return (stringIn.hashCode() + prime) * result;
    }

    public static String concatInt(final String stringIn, final int intValue) {
        return stringIn + intValue;
    }

    public static String appendTypeName(final Class<?> classOfTIn, final StringBuilder builderIn) {
        builderIn.append(classOfTIn.getName());
        return builderIn.toString();
    }

    public static String joinThreeWithCapacity(final int length, final String stringIn1, final String stringIn2, final String stringIn3) {
        return new StringBuilder(length).append(stringIn1).append(stringIn2).append(stringIn3).toString();
    }

    public static String concatTwoInts(final String stringIn1, final int intValue1, final String stringIn2, final int intValue2) {
        return stringIn1 + intValue1 + stringIn2 + intValue2;
    }

    public static String concatMixed(final String stringIn1, final int intValue1, final String stringIn2, final int intValue2, final String stringIn3) {
        return stringIn1 + intValue1 + stringIn2 + intValue2 + stringIn3;
    }

    public static String concatIntBetween(final String stringIn1, final int intValue, final String stringIn2) {
        return stringIn1 + intValue + stringIn2;
    }

    public static String concatLong(final String stringIn, final long longValue) {
        return stringIn + longValue;
    }

    public static String concatUri(final String stringIn, final Uri uriValueIn) {
        return stringIn + uriValueIn;
    }

    public static String concatFragment(final String stringIn1, final Fragment stringIn2, final String stringIn3) {
        return stringIn1 + stringIn2 + stringIn3;
    }

    public static String concatStrings(final String string1, final String string2) {
        return string1 + string2;
    }

    public static String concatThreeStrings(final String string1, final String string2, final String string3) {
        return string1 + string2 + string3;
    }

    public static String concatObject(final String stringIn, final p valueIn) {
        return stringIn + valueIn;
    }

    public static String appendThree(final StringBuilder builderIn, final String string1, final String string2, final String string3) {
        builderIn.append(string1);
        builderIn.append(string2);
        builderIn.append(string3);
        return builderIn.toString();
    }

    public static StringBuilder concatThree(
            final String string1,
            final String string2,
            final String string3) {

        return new StringBuilder(

        ).append(string1).append(string2).append(string3);
    }

    public static StringBuilder buildStringWithValue(
            final String string1,
            final g5.f.a.z.l valueIn,
            final String string2) {

        return new StringBuilder(

        ).append(string1).append(valueIn).append(string2);
    }

    public static d0.a newBuilderWithTwo(
            final d0 sourceIn,
            final String string1,
            final String string2) {

        final d0.a builder = sourceIn.f();
        builder.a(string1);
        builder.a(string2);

        return builder;
    }

    public static void applyIntAndFinish(
            final int intValue,
            final b0 drawableIn,
            final l0 parserIn) {

        drawableIn.f(parserIn, intValue);
        parserIn.e();
    }

    public static void applyIntAndSet(
            final int intValue,
            final b0 drawableIn,
            final l0 parserIn,
            final String suffix) {

        drawableIn.f(parserIn, intValue);
        parserIn.h(suffix);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background without
     * reporting failure. commit is the synchronous form that returns the outcome.
     */
    public static void putBooleanPreference(
            final SharedPreferences preferencesIn,
            final String nullParamCheckMessage,
            final String key,
            final boolean value) {

        final SharedPreferences.Editor editor = preferencesIn.edit();

        i.b(editor, nullParamCheckMessage);

        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     * The whole builder content, including anything appended before this call, is passed to y.k0,
     * not only stringIn.
     */
    public static void appendAndApplyToView(
            final StringBuilder builderIn,
            final String stringIn,
            final ImageView imageView) {

        builderIn.append(stringIn);
        y.k0(imageView, builderIn.toString());
    }

    /**
     * Returns nothing; the caller reads the result from its own builder.
     */
    public static void appendFour(
            final StringBuilder builderIn,
            final String string1,
            final String string2,
            final String string3,
            final String string4) {

        builderIn.append(string1);
        builderIn.append(string2);
        builderIn.append(string3);
        builderIn.append(string4);
    }
}
