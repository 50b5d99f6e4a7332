/*
 * Adds an extension that converts ModifierVisibility through VisibilityMapper.
 */
package unnamed

fun ModifierVisibility.toDescriptorVisibility(): DescriptorVisibility = VisibilityMapper.toDescriptorVisibility(this)
