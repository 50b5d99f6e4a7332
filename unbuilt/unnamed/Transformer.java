/*
 * Converts a non-null TransformSource into a TransformResult, which may be null.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Transformer  {
	@Nullable
	TransformResult transform(@NotNull TransformSource source);
}
