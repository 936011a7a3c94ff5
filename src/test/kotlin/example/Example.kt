// The README's example: creates a group with a name and an initial version, gets it, lists the
// groups, and prints what the service answered. The service's URL is the first argument.
package example

import aws.sdk.kotlin.services.greengrass.GreengrassClient
import aws.sdk.kotlin.services.greengrass.model.CreateGroupRequest
import aws.sdk.kotlin.services.greengrass.model.GetGroupRequest
import aws.sdk.kotlin.services.greengrass.model.GroupVersion
import aws.sdk.kotlin.services.greengrass.model.ListGroupsRequest

fun main(args: Array<String>) {
    val client = GreengrassClient(args.first())
    val created = client.createGroup(CreateGroupRequest {
        name = "example-group"
        initialVersion = GroupVersion {
            coreDefinitionVersionArn = "arn:aws:greengrass:local:000000000000:/greengrass/definition/cores/example/versions/1"
        }
    })
    println("created: id=${created.id} name=${created.name} latestVersion=${created.latestVersion}")
    val group = client.getGroup(GetGroupRequest { groupId = created.id })
    println("got: id=${group.id} name=${group.name} latestVersion=${group.latestVersion} latestVersionArn=${group.latestVersionArn}")
    for (listed in client.listGroups(ListGroupsRequest {}).groups.orEmpty()) {
        println("listed: id=${listed.id} name=${listed.name} latestVersion=${listed.latestVersion}")
    }
}
