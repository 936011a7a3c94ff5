/*
 * Carries the nullable fields read back for a subscription definition: two ARNs, the ID, the name,
 * creation and update times kept as strings, the latest version ID and a tag map. Instances come
 * only from Builder, either fresh through the companion invoke or seeded from an existing response
 * through copy. build hands the builder to the private constructor, which reads each property
 * once. equals, hashCode and toString each walk all eight properties in the same order, so a new
 * property must be added to all three and to the copying constructor.
 */
package aws.sdk.kotlin.services.greengrass.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetSubscriptionDefinitionResponse private constructor(builder: Builder) {
    /**
     * The ARN of the subscription definition.
     */
    val arn: String? = builder.arn
    /**
     * The time when the subscription definition was created.
     */
    val creationTimestamp: String? = builder.creationTimestamp
    /**
     * The ID of the subscription definition.
     */
    val id: String? = builder.id
    /**
     * The time when the subscription definition was last updated.
     */
    val lastUpdatedTimestamp: String? = builder.lastUpdatedTimestamp
    /**
     * The ID of the latest version associated with the subscription definition.
     */
    val latestVersion: String? = builder.latestVersion
    /**
     * The ARN of the latest version associated with the subscription definition.
     */
    val latestVersionArn: String? = builder.latestVersionArn
    /**
     * The name of the subscription definition.
     */
    val name: String? = builder.name
    /**
     * Tags attached to the resource.
     */
    val tags: Map<String, String>? = builder.tags

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): GetSubscriptionDefinitionResponse = Builder().apply(block).build()
    }

    /**
     * Fields are separated by commas and the tag map is rendered through its own toString, so tags
     * appear inline, and a null field prints as null.
     */
    override fun toString(): String = buildString {
        append("GetSubscriptionDefinitionResponse(")
        append("arn=$arn,")
        append("creationTimestamp=$creationTimestamp,")
        append("id=$id,")
        append("lastUpdatedTimestamp=$lastUpdatedTimestamp,")
        append("latestVersion=$latestVersion,")
        append("latestVersionArn=$latestVersionArn,")
        append("name=$name,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): Int {
        // This is a fold in declaration order with a factor of 31, where null counts as 0; if
        // every field is null, each step gives 31 * 0 + 0 and the result is 0.
        var result = arn?.hashCode() ?: 0
        result = 31 * result + (creationTimestamp?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (lastUpdatedTimestamp?.hashCode() ?: 0)
        result = 31 * result + (latestVersion?.hashCode() ?: 0)
        result = 31 * result + (latestVersionArn?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes rather than using an is check means only exact
        // GetSubscriptionDefinitionResponse instances can be equal.
        if (other == null || this::class != other::class) return false

        other as GetSubscriptionDefinitionResponse

        if (arn != other.arn) return false
        if (creationTimestamp != other.creationTimestamp) return false
        if (id != other.id) return false
        if (lastUpdatedTimestamp != other.lastUpdatedTimestamp) return false
        if (latestVersion != other.latestVersion) return false
        if (latestVersionArn != other.latestVersionArn) return false
        if (name != other.name) return false
        // Map equality compares entries, so two responses whose tags hold the same pairs are equal
        // even if the maps were filled in a different order.
        if (tags != other.tags) return false

        return true
    }

    /**
     * Builder(this) seeds every field from this response, the block overrides some of them, and
     * build returns a new instance; this response is left unchanged, though both end up holding
     * the same tags map reference.
     */
    inline fun copy(block: Builder.() -> Unit = {}): GetSubscriptionDefinitionResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var arn: String? = null
        var creationTimestamp: String? = null
        var id: String? = null
        var lastUpdatedTimestamp: String? = null
        var latestVersion: String? = null
        var latestVersionArn: String? = null
        var name: String? = null
        var tags: Map<String, String>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetSubscriptionDefinitionResponse) : this() {
            this.arn = x.arn
            this.creationTimestamp = x.creationTimestamp
            this.id = x.id
            this.lastUpdatedTimestamp = x.lastUpdatedTimestamp
            this.latestVersion = x.latestVersion
            this.latestVersionArn = x.latestVersionArn
            this.name = x.name
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): GetSubscriptionDefinitionResponse = GetSubscriptionDefinitionResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
