// Stand-in for Meteor Client's GithubRepo: where an add-on's source lives.
package meteordevelopment.meteorclient.addons;

public record GithubRepo(String owner, String name) {}
