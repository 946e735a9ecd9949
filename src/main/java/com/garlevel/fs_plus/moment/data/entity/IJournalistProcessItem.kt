/*
 * Empty marker interface; JournalistProcessItem implements it to mark progress entries.
 */
package com.garlevel.fs_plus.moment.data.entity

interface IJournalistProcessItem
