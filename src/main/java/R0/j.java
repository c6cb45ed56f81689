package R0;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import node.NodeSetters;

/** ComposeUiNode's constructor and setters under their shortened names. */
public final class j {
    private j() {}

    public static final Function0<Object> b = NodeSetters.factory;
    public static final Function2<Object, Object, Unit> c = NodeSetters.setModifier;
    public static final Function2<Object, Object, Unit> d = NodeSetters.setLocalMap;
    public static final Function2<Object, Object, Unit> e = NodeSetters.setMeasurePolicy;
    public static final Function2<Object, Object, Unit> f = NodeSetters.setKeyHash;
}
