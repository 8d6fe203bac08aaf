/*
 * TypedMember subtype that adds no fields or behavior of its own.
 */
package com.evmedor.track.node.member;

public class FragmentMember extends TypedMember {
}
