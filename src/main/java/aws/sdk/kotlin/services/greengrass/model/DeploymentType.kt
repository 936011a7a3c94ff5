/*
 * Closed set of deployment types: four singleton objects whose value and toString are the same
 * string, plus SdkUnknown carrying any other string.
 */
package aws.sdk.kotlin.services.greengrass.model

/**
 * The type of a deployment.
 */
public sealed class DeploymentType {
    /**
     * The exact string exchanged with the service; fromValue maps it back to the matching object.
     */
    public abstract val value: kotlin.String

    public object ForceResetDeployment : DeploymentType() {
        override val value: kotlin.String = "ForceResetDeployment"

        override fun toString(): kotlin.String = "ForceResetDeployment"
    }

    public object NewDeployment : DeploymentType() {
        override val value: kotlin.String = "NewDeployment"

        override fun toString(): kotlin.String = "NewDeployment"
    }

    public object Redeployment : DeploymentType() {
        override val value: kotlin.String = "Redeployment"

        override fun toString(): kotlin.String = "Redeployment"
    }

    public object ResetDeployment : DeploymentType() {
        override val value: kotlin.String = "ResetDeployment"

        override fun toString(): kotlin.String = "ResetDeployment"
    }

    /**
     * Holds strings that no known object matches, so unrecognised values are kept rather than
     * rejected; as a data class, two with equal value compare equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : DeploymentType() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    /**
     * fromValue matches case-sensitively, so "newdeployment" yields SdkUnknown("newdeployment").
     */
    public companion object {
        /**
         * Returns an instance of [DeploymentType] with a value that matches the given [value], if any.
         */
        public fun fromValue(`value`: kotlin.String): DeploymentType = when (value) {
            "ForceResetDeployment" -> ForceResetDeployment
            "NewDeployment" -> NewDeployment
            "Redeployment" -> Redeployment
            "ResetDeployment" -> ResetDeployment
            else -> SdkUnknown(value)
        }
    }
}
