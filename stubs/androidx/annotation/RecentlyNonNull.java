// Stand-in for androidx.annotation.RecentlyNonNull, which ships only in the Android SDK's compile-time
// android.jar (not in any served artifact). A marker annotation, like the SDK's own.
package androidx.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.PARAMETER, ElementType.FIELD})
public @interface RecentlyNonNull
{
}
