/*
 * A FilenameFilter that accepts a file name only when the whole name matches a regular expression.
 * The directory argument is ignored.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;

import java.io.File;
import java.io.FilenameFilter;
import java.util.regex.Pattern;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@Beta
@GwtIncompatible
public final class RegexFilenameFilter implements FilenameFilter {
   private final Pattern pattern;

   /**
    * Pattern.compile throws PatternSyntaxException for an invalid regex.
    */
   public RegexFilenameFilter(String regex) {
      this(Pattern.compile(regex));
   }

   public RegexFilenameFilter(Pattern pattern) {
      this.pattern = Checks.checkNotNull(pattern);
   }

   @Override
   public boolean accept(@NullableDecl File dir, String name) {
      // matches() needs the entire name to match. For example, "a.*" accepts "abc", but "b"
      // rejects it.
      return this.pattern.matcher(name).matches();
   }
}
