/*
 * Static helpers for list items, icon drawables, image requests, string building, JSON writing,
 * preferences and Rx streams; the class holds no fields, so calls share no state and may run in
 * any order. Many methods pass a value through Kotlin's Intrinsics.checkNotNullExpressionValue,
 * which throws a NullPointerException carrying the given message when that value is null. The
 * StringBuilder methods append to the caller's builder and return its full toString, so earlier
 * content stays in place and shows up in the result. The IconicsDrawable methods call
 * invalidateSelf before they read a context, a theme or set an image.
 */
package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.ItemType;
import app.support.reactive.x.ImageRequestOption;
import app.support.reactive.x.OperatorWrapper;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.utils.IconicsDrawableExtensionsKt;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

import org.threeten.bp.Instant;
import org.threeten.bp.temporal.TemporalAccessor;
import org.threeten.bp.temporal.TemporalField;
import org.xmlpull.v1.XmlPullParser;

import unnamed.OperatorSource;

/**
 * Shared helper methods.
 */

public abstract class ViewHelpers {

    /**
     * Every call returns a new instance, with text and subText set to null and textRes and
     * subTextRes taken from the arguments, so callers can change it without affecting one another.
     */
    public static ItemText createItemText(
            final int textRes,
            final int subTextRes) {

        // The fresh ItemText gets both resource ids and null strings, so the caller decides later
        // whether plain text replaces the ids.
        final ItemText itemText = new ItemText();
        itemText.textRes = textRes;
        itemText.text = null;
        itemText.subText = null;
        itemText.subTextRes = subTextRes;

        return itemText;
    }

    /**
     * invalidateSelf runs on drawableIn before the theme is read. The theme comes from activity
     * alone, and the three similar methods below follow the same order.
     */
    public static Resources.Theme getActivityTheme(
            final IconicsDrawable drawableIn,
            final FragmentActivity activity,
            final String nullParamCheckMessage) {

        // Invalidation happens before the theme lookup; the drawable itself is not changed in any
        // other way.
        drawableIn.invalidateSelf();

        final Resources.Theme theme = activity.getTheme();

        // A null theme throws here rather than reaching the caller.
        Intrinsics.checkNotNullExpressionValue(theme, nullParamCheckMessage);

        return theme;
    }

    public static Context getButtonContextAndInvalidate(
            final IconicsDrawable drawableIn,
            final ImageButton imageButton,
            final String nullParamCheckMessage) {

        // The button's context is returned after the check; neither the drawable nor the button is
        // changed apart from invalidation.
        drawableIn.invalidateSelf();

        final Context context = imageButton.getContext();

        Intrinsics.checkNotNullExpressionValue(context, nullParamCheckMessage);

        return context;
    }

    public static Resources.Theme getContextTheme(
            final IconicsDrawable drawableIn,
            final Context context,
            final String nullParamCheckMessage) {

        // Same order as getActivityTheme, but the theme is read from any Context, not only an
        // activity.
        drawableIn.invalidateSelf();

        final Resources.Theme theme = context.getTheme();

        Intrinsics.checkNotNullExpressionValue(theme, nullParamCheckMessage);

        return theme;
    }

    public static Context getViewContextAndInvalidate(
            final IconicsDrawable drawableIn,
            final ImageView imageView,
            final String nullParamCheckMessage) {

        // Same as getButtonContextAndInvalidate, but for an ImageView.
        drawableIn.invalidateSelf();

        final Context context = imageView.getContext();

        Intrinsics.checkNotNullExpressionValue(context, nullParamCheckMessage);

        return context;
    }

    public static Instant toInstant(
            final Date dateIn,
            final String nullParamCheckMessage) {

        // Date holds whole milliseconds, so nothing is lost: a Date of 1500 ms becomes an Instant
        // 1.5 seconds after the epoch.
        final long epochMillis = dateIn.getTime();
        final Instant instant = Instant.ofEpochMilli(epochMillis);

        Intrinsics.checkNotNullExpressionValue(instant, nullParamCheckMessage);

        return instant;
    }

    public static float lerpFloat(
            final float startValue,
            final float endValue,
            final float fraction,
            final float startOffset) {

        // Computes (startValue - endValue) * fraction + startOffset; for example, 10, 4, 0.5 and 1
        // give 6 * 0.5 + 1 = 4. endValue only enters through the difference, and startOffset is
        // added after scaling.
        return (startValue - endValue) * fraction + startOffset;
    }

    public static SectionItem createSectionItem(
            final int nameRes) {

        final SectionItem sectionItem = new SectionItem();
        // The resource id is wrapped in a TextHolder, so the item carries the id and not a
        // resolved string.
        final TextHolder name = new TextHolder(nameRes);
        sectionItem.setName(name);

        return sectionItem;
    }

    public static String appendParserPosition(
            final XmlPullParser parserIn,
            final StringBuilder builderIn,
            final String suffix) {

        // The parser's position text goes after whatever the builder already holds, and suffix
        // follows it.
        builderIn.append(parserIn.getPositionDescription());
        builderIn.append(suffix);

        return builderIn.toString();
    }

    public static String describeDeclaringClass(
            final ItemType itemType,
            final StringBuilder builderIn,
            final String suffix,
            final Class classOfT,
            final String nullParamCheckMessage) {

        // The enum constant name goes first, then suffix, then the enclosing class name.
        builderIn.append(itemType.name());
        builderIn.append(suffix);

        // getDeclaringClass returns null for a top-level class, so then the check below throws and
        // the builder keeps only the name and suffix.
        final Class<?> declaringClass = classOfT.getDeclaringClass();

        Intrinsics.checkNotNullExpressionValue(declaringClass, nullParamCheckMessage);

        builderIn.append(declaringClass.getName());

        return builderIn.toString();
    }

    public static void applySize(
            final int sizeDp,
            final IconicsSize.Companion sizes,
            final IconicsDrawable drawable) {

        // sizeDp is an int in dp, turned into an IconicsSize before it is set on the drawable.
        final IconicsSize size = sizes.dp(sizeDp);

        IconicsDrawableExtensionsKt.setSize(drawable, size);
    }

    public static void applyPadding(
            final int paddingDp,
            final IconicsSize.Companion sizes,
            final IconicsDrawable drawable) {

        // Works like applySize, but the dp value becomes the drawable's padding.
        final IconicsSize padding = sizes.dp(paddingDp);

        IconicsDrawableExtensionsKt.setPadding(drawable, padding);
    }

    public static RequestBuilder<Drawable> applyDefaultsAndBuild(
            final RequestBuilder<Drawable> imageRequestBuilder) {

        // The value returned by transition is dropped, so the cross-fade only counts if transition
        // changes this same builder; centerCrop's result is what the caller gets.
        imageRequestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        return imageRequestBuilder.centerCrop();
    }

    /**
     * Only color reaches setColorInt unchanged; sizeDp and paddingDp go through
     * IconicsSize.dp first. Swapping argument positions changes which value is converted.
     */
    public static void applyColorSizeAndPadding(
            IconicsDrawable colored,
            int color,
            IconicsDrawable sized,
            int sizeDp,
            IconicsDrawable padded,
            int paddingDp) {
        // Three drawables may be the same object or different ones; each gets only its own
        // property.
        IconicsDrawableExtensionsKt.setColorInt(colored, color);
        IconicsDrawableExtensionsKt.setSize(sized, IconicsSize.Companion.dp(sizeDp));
        IconicsDrawableExtensionsKt.setPadding(padded, IconicsSize.Companion.dp(paddingDp));
    }

    /**
     * transition and apply are applied to imageRequestBuilder1 before into is called on it with
     * imageView.
     */
    public static void setupImageLoader(
            final RequestBuilder<Drawable> imageRequestBuilder1,
            final RequestBuilder<Drawable> imageRequestBuilder2,
            final String nullParamCheckMessage1,
            final RequestBuilder<Drawable> imageRequestBuilder3,
            final String nullParamCheckMessage2,
            final ImageView imageView,
            final String nullParamCheckMessage3) {

        // The cross-fade is set on the first builder before the option is applied, and into comes
        // last, so both settings hold when the load starts.
        imageRequestBuilder1.transition(DrawableTransitionOptions.withCrossFade());

        // Only the null state of the second and third builders is checked; nothing else is done
        // with them.
        Intrinsics.checkNotNullExpressionValue(
                imageRequestBuilder2,
                nullParamCheckMessage1);

        imageRequestBuilder1.apply(
                new ImageRequestOption());

        Intrinsics.checkNotNullExpressionValue(
                imageRequestBuilder3,
                nullParamCheckMessage2);

        // into starts the load into imageView; its returned target is only null-checked and then
        // dropped.
        Intrinsics.checkNotNullExpressionValue(
                imageRequestBuilder1.into(imageView),
                nullParamCheckMessage3);
    }

    public static String appendClassName(
            final TemporalAccessor temporal,
            final StringBuilder builder) {

        // getClass gives the runtime class, so a LocalDate passed as a TemporalAccessor adds the
        // LocalDate class name.
        final Class<?> clazz = temporal.getClass();

        builder.append(clazz.getName());

        return builder.toString();
    }

    public static void writeBooleanAndName(
            final boolean booleanValue,
            final JsonAdapter adapter,
            final JsonWriter writer,
            final String name) throws IOException {

        // The value is written before the name, which ends one property and opens the next;
        // JsonWriter needs that name before the following value.
        adapter.toJson(writer, booleanValue);
        writer.name(name);
    }

    /**
     * The context goes to checkNotNullExpressionValue with the first message before getTheme is
     * called on it, and the theme goes with the second message afterwards. This order keeps each message paired with the
     * value it belongs to.
     */
    public static Resources.Theme getThemeChecked(
            final Context context,
            final String nullParamCheckMessage1,
            final String nullParamCheckMessage2) {

        Intrinsics.checkNotNullExpressionValue(context, nullParamCheckMessage1);

        final Resources.Theme theme = context.getTheme();

        Intrinsics.checkNotNullExpressionValue(theme, nullParamCheckMessage2);

        return theme;
    }

    public static String appendTwo(final StringBuilder stringBuilderIn,
                                   final String string1,
                                   final String string2) {

        // Both strings are appended in order after existing content; a null string is appended as
        // the text "null".
        stringBuilderIn.append(
                string1);

        stringBuilderIn.append(
                string2);

        return stringBuilderIn.toString();
    }

    public static void setImageDrawableChecked(
            final IconicsDrawable drawableIn,
            final ImageView imageView,
            final IconicsDrawable drawableIn2) {

        // drawableIn is invalidated twice, but drawableIn2 is the one shown by imageView.
        drawableIn.invalidateSelf();
        drawableIn.invalidateSelf();

        imageView.setImageDrawable(
                drawableIn2);
    }

    /**
     * capacity only sets the builder's starting size; longer content still fits because the builder
     * grows. A negative capacity throws NegativeArraySizeException, and the same holds for
     * joinStringAndIntWithCapacity and joinThreeWithCapacity.
     */
    public static StringBuilder buildFourWithCapacity(
            final int capacity,
            final String string1,
            final String string2,
            final String string3,
            final String string4) {

        // Strings are appended in argument order and the builder is returned open, so the caller
        // can keep appending.
        return new StringBuilder(
                capacity).append(string1).append(string2).append(string3).append(string4);
    }

    public static StringBuilder startBuilder(
            final String string1In) {

        // The builder starts at the default capacity and grows as more is appended.
        return new StringBuilder(

        ).append(string1In);
    }

    public static StringBuilder buildStringWithInt(
            final String string1,
            final int intValue,
            final String string2) {

        // intValue is written as decimal text, so "a", 5, "b" gives "a5b".
        return new StringBuilder(

        ).append(string1).append(intValue).append(string2);
    }

    public static StringBuilder concatTwo(
            final String string1,
            final String string2) {

        // Returns the builder, not a String, so callers append more before calling toString.
        return new StringBuilder(

        ).append(string1).append(string2);
    }

    public static void setButtonDrawable(
            final IconicsDrawable drawableIn,
            final ImageButton imageButton,
            final IconicsDrawable drawableIn2) {

        // Same pattern as setImageDrawableChecked, but for an ImageButton.
        drawableIn.invalidateSelf();
        drawableIn.invalidateSelf();

        imageButton.setImageDrawable(
                drawableIn2);

    }

    public static int lengthPlus(
            final String string,
            final int plusValue) {

        // String.valueOf turns a null string into "null", so null gives 4 + plusValue instead of
        // throwing; "abc" with 2 gives 5.
        final int length =
                String.valueOf(
                        string).length();

        return length + plusValue;
    }

    public static View inflateView(
            final ViewGroup viewGroupIn,
            final int layoutId,
            final ViewGroup viewGroupIn2,
            final boolean attachNewView,
            final String exceptionMessage) {

        // The context comes from viewGroupIn but the parent is viewGroupIn2; when attachNewView is
        // true and viewGroupIn2 is not null, inflate returns that parent, not the new view.
        final View view =
                LayoutInflater.from(viewGroupIn.getContext()).inflate(
                        layoutId, viewGroupIn2, attachNewView);

        Intrinsics.checkNotNullExpressionValue(
                view,
                exceptionMessage);

        return view;
    }

    public static DisplayMetrics getDisplayMetrics(
            final Context context,
            final String exceptionMessage) {

        // The resources are checked before display metrics are read, so a null throws with
        // exceptionMessage.
        final Resources resources =
                context.getResources();

        Intrinsics.checkNotNullExpressionValue(
                resources,
                exceptionMessage);

        return resources.getDisplayMetrics();
    }

    public static TypedValue createTypedValue(
            final Resources.Theme themeIn,
            final String exceptionMessage) {

        // The theme is only checked; the returned TypedValue is new and empty, ready to be filled
        // by a later lookup.
        Intrinsics.checkNotNullExpressionValue(
                themeIn,
                exceptionMessage);

        return new TypedValue();
    }

    public static Observable liftOperator(
            final OperatorSource sourceIn,
            final Observable upstream) {

        // lift runs the operator built around sourceIn once for each subscriber, at subscribe
        // time, not now.
        final Observable observable = upstream.lift(new OperatorWrapper(sourceIn));

        return observable;
    }

    public static Object autoDisposeWithLifecycle(
            final Lifecycle lifecycle,
            CorrespondingEventsFunction<Lifecycle.Event> boundaryResolver,
            final String exceptionMessage1,
            final Observable observable,
            final String exceptionMessage2) {

        // The boundaryResolver maps each lifecycle event to the event at which subscriptions get
        // disposed.
        final AndroidLifecycleScopeProvider scopeProvider = AndroidLifecycleScopeProvider.from(lifecycle, boundaryResolver);

        Intrinsics.checkNotNullExpressionValue(scopeProvider, exceptionMessage1);

        // The result of as is the AutoDispose proxy, returned as Object; subscribing through it
        // ties disposal to the lifecycle.
        final Object result = observable.as(AutoDispose.autoDisposable(scopeProvider));

        Intrinsics.checkNotNullExpressionValue(result, exceptionMessage2);

        return result;
    }

    public static String joinStringAndIntWithCapacity(
            final int length,
            final String stringIn,
            final int intValue) {

        // An int value goes in as decimal text, so "id" and 42 give "id42".
        return new StringBuilder(length).append(stringIn).append(intValue).toString();
    }

    public static String appendExceptionLabel(final RecyclerView viewIn, final StringBuilder builderIn) {
        // Produces text such as " view, adapter:A, layout:L, context:C"; a missing adapter or
        // layout manager is printed as "null".
        builderIn.append(" " + viewIn + ", adapter:" + viewIn.getAdapter() + ", layout:" + viewIn.getLayoutManager() + ", context:" + viewIn.getContext());
        return builderIn.toString();
    }

    public static String appendChar(final String stringIn, final char charIn) {
        // A null stringIn gives "null" followed by the char.
        return stringIn + charIn;
    }

    public static String appendIntAndString(final StringBuilder builderIn, final int intIn, final String stringIn) {
        // The int is written in decimal before the string; the builder keeps both after the call.
        builderIn.append(intIn);
        builderIn.append(stringIn);
        return builderIn.toString();
    }

    public static int hashMix(final String stringIn, final int prime, final int result) {
        // Integer math wraps on overflow; "a" has hash 97, so prime 31 and result 1 give 128.
        return (stringIn.hashCode() + prime) * result;
    }

    public static String concatInt(final String stringIn, final int intValue) {
        // Concatenation never throws on null; a null string becomes "null".
        return stringIn + intValue;
    }

    public static String appendTypeName(final Class<?> classOfTIn, final StringBuilder builderIn) {
        // getName gives the binary name, so a nested class appears as Outer$Inner.
        builderIn.append(classOfTIn.getName());
        return builderIn.toString();
    }

    public static String joinThreeWithCapacity(final int length, final String stringIn1, final String stringIn2, final String stringIn3) {
        // Same pattern as joinStringAndIntWithCapacity, with three strings appended in order.
        return new StringBuilder(length).append(stringIn1).append(stringIn2).append(stringIn3).toString();
    }

    public static String concatTwoInts(final String stringIn1, final int intValue1, final String stringIn2, final int intValue2) {
        // Ints are inserted as decimal text; "x", 1, "y", 2 gives "x1y2".
        return stringIn1 + intValue1 + stringIn2 + intValue2;
    }

    public static String concatMixed(final String stringIn1, final int intValue1, final String stringIn2, final int intValue2, final String stringIn3) {
        // Same as concatTwoInts, followed by a third string.
        return stringIn1 + intValue1 + stringIn2 + intValue2 + stringIn3;
    }

    public static String concatIntBetween(final String stringIn1, final int intValue, final String stringIn2) {
        // "(", 3, ")" gives "(3)".
        return stringIn1 + intValue + stringIn2;
    }

    public static String concatLong(final String stringIn, final long longValue) {
        // The long is written in full, with no int truncation.
        return stringIn + longValue;
    }

    public static String concatUri(final String stringIn, final Uri uriValueIn) {
        // The Uri is added through its toString; a null Uri adds "null".
        return stringIn + uriValueIn;
    }

    public static String concatFragment(final String stringIn1, final Fragment fragment, final String stringIn3) {
        // The fragment is added through its toString.
        return stringIn1 + fragment + stringIn3;
    }

    public static String concatStrings(final String string1, final String string2) {
        // Plain concatenation; either argument may be null and then shows up as "null".
        return string1 + string2;
    }

    public static String concatThreeStrings(final String string1, final String string2, final String string3) {
        // Strings are joined in argument order with no separator.
        return string1 + string2 + string3;
    }

    public static String concatObject(final String stringIn, final TemporalField valueIn) {
        // The field is added through its toString.
        return stringIn + valueIn;
    }

    public static String appendThree(final StringBuilder builderIn, final String string1, final String string2, final String string3) {
        // All three strings are appended in order; the returned text includes earlier content.
        builderIn.append(string1);
        builderIn.append(string2);
        builderIn.append(string3);
        return builderIn.toString();
    }

    public static StringBuilder concatThree(
            final String string1,
            final String string2,
            final String string3) {

        // Returns the builder, unlike concatThreeStrings, which returns a String.
        return new StringBuilder(

        ).append(string1).append(string2).append(string3);
    }

    public static StringBuilder buildStringWithValue(
            final String string1,
            final TemporalAccessor valueIn,
            final String string2) {

        // valueIn is appended through String.valueOf, so null shows up as "null".
        return new StringBuilder(

        ).append(string1).append(valueIn).append(string2);
    }

    public static HttpUrl.Builder newBuilderWithTwo(
            final HttpUrl url,
            final String segment1,
            final String segment2) {

        // newBuilder copies url's parts, so url itself is unchanged; a url with path /a gains
        // /a/segment1/segment2 in that order, with each segment encoded.
        final HttpUrl.Builder builder = url.newBuilder();
        builder.addPathSegment(segment1);
        builder.addPathSegment(segment2);

        return builder;
    }

    public static void writeIntAndEndObject(
            final int intValue,
            final JsonAdapter adapter,
            final JsonWriter writer) throws IOException {

        // The value is written before endObject, so it must be the last property of an object that
        // is still open.
        adapter.toJson(writer, intValue);
        writer.endObject();
    }

    public static void writeIntAndName(
            final int intValue,
            final JsonAdapter adapter,
            final JsonWriter writer,
            final String name) throws IOException {

        // Same order as writeBooleanAndName, but with an int value.
        adapter.toJson(writer, intValue);
        writer.name(name);
    }

    public static void putBooleanPreference(
            final SharedPreferences preferencesIn,
            final String nullParamCheckMessage,
            final String key,
            final boolean value) {

        // The editor is checked before use, so a null throws before any value is written.
        final SharedPreferences.Editor editor = preferencesIn.edit();

        Intrinsics.checkNotNullExpressionValue(editor, nullParamCheckMessage);

        editor.putBoolean(key, value);
        // apply updates the in-memory preferences at once and writes to disk in the background,
        // without reporting success.
        editor.apply();
    }

    /**
     * The whole builder content, including anything appended before this call, is passed to
     * setTransitionName, not only stringIn.
     */
    public static void appendAndApplyToView(
            final StringBuilder builderIn,
            final String stringIn,
            final ImageView imageView) {

        builderIn.append(stringIn);
        ViewCompat.setTransitionName(imageView, builderIn.toString());
    }

    public static void appendFour(
            final StringBuilder builderIn,
            final String string1,
            final String string2,
            final String string3,
            final String string4) {

        // Nothing is returned; the caller reads the combined text from its own builder.
        builderIn.append(string1);
        builderIn.append(string2);
        builderIn.append(string3);
        builderIn.append(string4);
    }
}
