/*
 * Pairs a simple type with an enhancement type and keeps the pair through each transformation,
 * returning a new object rather than changing this one. Refinement refines both parts. A
 * nullability change applies to both parts and rejoins them through
 * TypeEnhancementUtils.wrapEnhancement. Replacing annotations changes only the delegate and keeps
 * the enhancement.
 */
package unnamed

class EnhancedFlexibleType(
    private val delegate: SimpleTypeModel,
    private val enhancement: KotlinTypeModel
) : DelegatingTypeBase(), TypeEnhancementHolder {

    override fun getDelegate(): SimpleTypeModel {
        return delegate
    }

    override fun getEnhancement(): KotlinTypeModel {
        return enhancement
    }

    override fun getDelegateType(): UnwrappedTypeModel {
        return getDelegate()
    }

    override fun refine(kotlinTypeRefiner: TypeRefiner): EnhancedFlexibleType {
        // The cast needs the refiner to return a SimpleTypeModel for a simple delegate; any other
        // result throws ClassCastException.
        val refinedDelegate = kotlinTypeRefiner.refineType(getDelegate()) as SimpleTypeModel
        val refinedEnhancement = kotlinTypeRefiner.refineType(getEnhancement())
        return EnhancedFlexibleType(refinedDelegate, refinedEnhancement)
    }

    override fun replaceDelegate(delegate: SimpleTypeModel): EnhancedFlexibleType {
        return EnhancedFlexibleType(delegate, getEnhancement())
    }

    /**
     * Forwards to refine, so it gives the same result as refine with the same refiner.
     */
    override fun replaceAttributes(kotlinTypeRefiner: TypeRefiner): UnwrappedTypeModel {
        return refine(kotlinTypeRefiner)
    }

    override fun makeNullableAsSpecifiedImpl(nullable: Boolean): SimpleTypeModel {
        // Wrap the nullable delegate with the nullable enhancement
        val nullableDelegate = getDelegate().makeNullableAsSpecified(nullable)
        val nullableEnhancement = getEnhancement().unwrap().makeNullableAsSpecified(nullable)
        // The cast needs wrapEnhancement to return a SimpleTypeModel here; any other result
        // throws.
        return TypeEnhancementUtils.wrapEnhancement(nullableDelegate, nullableEnhancement) as SimpleTypeModel
    }

    /**
     * The public form forwards to the Impl method, and replaceAnnotations below does the same.
     */
    override fun makeNullableAsSpecified(nullable: Boolean): UnwrappedTypeModel {
        return makeNullableAsSpecifiedImpl(nullable)
    }

    override fun replaceAnnotationsImpl(newAnnotations: TypeAnnotations): SimpleTypeModel {
        // Replace annotations while preserving the enhancement structure
        val annotatedDelegate = getDelegate().replaceAnnotations(newAnnotations)
        return TypeEnhancementUtils.wrapEnhancement(annotatedDelegate, getEnhancement()) as SimpleTypeModel
    }

    override fun replaceAnnotations(annotations: TypeAnnotations): UnwrappedTypeModel {
        return replaceAnnotationsImpl(annotations)
    }
}
