// Stand-in for the CustomNPC+ API marker of entities that play animations.
package noppes.npcs.api.entity;

public interface IAnimatable {
}
