package com.garlevel.fs_plus.common.base

/**
 * model的基类
 */
interface IModel
