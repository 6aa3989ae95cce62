/*
 * HicFunctions.js: the ph1 pages load it after ChicFunctions.js, but nothing they write calls a
 * function of its own; every object and handler they use is in ChicFunctions.js. It stays so the
 * pages' link to it still loads.
 */
