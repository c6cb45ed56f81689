package app.imagesize

class FixedSizeFactory : SizeFactory {

    /**
     * Always resolves to zero width and height.
     */
    override suspend fun create() = PixelSize.ZERO

    // Every instance resolves to the same size, so all instances are equal.
    override fun equals(other: Any?): Boolean = this === other || other is FixedSizeFactory

    override fun hashCode(): Int = PixelSize.ZERO.hashCode()
}
