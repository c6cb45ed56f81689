/*
 * Exposes ComposeUiNode.Companion's node constructor and its measure-policy, composition-local,
 * key-hash and modifier setters as raw Function0 and Function2 values. Code can then create a node
 * and apply each setter without naming Compose's generic types.
 */
package node;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The layout node's constructor and the setters compiled code applies to a new or reused node. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class NodeSetters {
    // The constructor is private, so INSTANCE is the only object, and the functions are read as
    // static fields.
    private NodeSetters() {}

    public static final NodeSetters INSTANCE = new NodeSetters();
    public static final Function0<Object> factory = (Function0) ComposeUiNode.Companion.getConstructor();
    public static final Function2<Object, Object, Unit> setMeasurePolicy = (Function2) ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<Object, Object, Unit> setLocalMap = (Function2) ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<Object, Object, Unit> setKeyHash = (Function2) ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2<Object, Object, Unit> setModifier = (Function2) ComposeUiNode.Companion.getSetModifier();
}
