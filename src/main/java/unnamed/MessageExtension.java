/*
 * Declares a marker interface that inherits the protobuf lite extendable message-or-builder
 * contract and adds no members.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public interface MessageExtension extends GeneratedMessageLite.ExtendableMessageOrBuilder
{
}
